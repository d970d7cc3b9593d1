package app.main;

import app.functions.Supplier;

/**
 * Selector 0 reads the active item id; any other selector reads the playback speed, both from
 * seekHandler at call time.
 */
public final class PlayerFieldSupplier implements Supplier {
    public final int selector;
    public final PlayerSurfaceBinder owner;

    public PlayerFieldSupplier(PlayerSurfaceBinder owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object getSource() {
        switch (this.selector) {
            case 0:
                return this.owner.seekHandler.activeItemId;
            default:
                return this.owner.seekHandler.playbackSpeed;
        }
    }
}
