/*
 * Reads one field of the binder's seek controller each time it is invoked, so callers see the
 * current value. Selector 0 returns the active item id; any other selector returns the playback
 * speed.
 */
package app.main;

import kotlin.jvm.functions.Function0;

public final class PlayerFieldSupplier implements Function0 {
    public final int selector;
    public final PlayerSurfaceBinder owner;

    public PlayerFieldSupplier(PlayerSurfaceBinder owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return this.owner.seekHandler.activeItemId;
            default:
                return this.owner.seekHandler.playbackSpeed;
        }
    }
}
