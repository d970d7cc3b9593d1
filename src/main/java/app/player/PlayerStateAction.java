/*
 * A supplier bound to an IjkPlayerBackend whose mode picks the answer: mode 0 reports whether the
 * player is still usable, and any other mode returns its state snapshot.
 */
package app.player;

import functions.Supplier;

public final class PlayerStateAction implements Supplier {
    public final int mode;
    public final IjkPlayerBackend player;

    public PlayerStateAction(IjkPlayerBackend ijkPlayerBackend, int mode) {
        this.mode = mode;
        this.player = ijkPlayerBackend;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                IjkPlayerBackend ijkPlayer = this.player;
                // True only while neither released nor releasing is set.
                return Boolean.valueOf((ijkPlayer.released || ijkPlayer.releasing) ? false : true);
            default:
                IjkPlayerBackend ijkPlayer2 = this.player;
                return ijkPlayer2.snapshotState();
        }
    }
}
