/*
 * Resets a State when run. Mode 0 only clears its snapshot; any other mode also drops the active
 * and settling flags and both alpha values.
 */
package app.main;

public final class StateResetRunnable implements Runnable {
    public final State owner;
    public final int mode;

    public StateResetRunnable(State owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> owner.clearSnapshot();
            default -> {
                State r = this.owner;
                r.clearSnapshot();
                // With active false the state no longer counts in the visible-slide check of the
                // playback handler.
                r.active = false;
                r.settling = false;
                r.savedAlpha = null;
                r.targetAlpha = null;
            }
        }
    }
}
