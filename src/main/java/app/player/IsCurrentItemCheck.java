/*
 * Guard that is true when a session is released, is still its manager's active slot, and the
 * wrapped PlaybackPositionCheck still holds. Both modes compute the same result. Because of the &&
 * order, the position check runs only after the two field checks pass.
 */
package app.player;

public final class IsCurrentItemCheck implements kotlin.jvm.functions.Function0 {
    public final CrossfadeManager backend;
    public final PlaybackSession item;
    public final kotlin.jvm.functions.Function0 condition;
    public final int mode;

    public IsCurrentItemCheck(PlaybackSession item, CrossfadeManager backend, kotlin.jvm.functions.Function0 condition, int mode) {
        this.mode = mode;
        this.item = item;
        this.backend = backend;
        this.condition = condition;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                PlaybackSession session = this.item;
                CrossfadeManager manager = this.backend;
                // condition must be a PlaybackPositionCheck, or this cast throws
                // ClassCastException.
                PlaybackPositionCheck check = (PlaybackPositionCheck) this.condition;
                return session.released && manager.activeSlot == session && (Boolean) check.invoke();
            }
            default: {
                PlaybackSession session = this.item;
                CrossfadeManager manager = this.backend;
                PlaybackPositionCheck check = (PlaybackPositionCheck) this.condition;
                return session.released && manager.activeSlot == session && (Boolean) check.invoke();
            }
        }
    }
}
