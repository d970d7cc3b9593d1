/*
 * Immutable snapshot of a queue transition's start: which transition, when it started, how long it
 * lasts in milliseconds, the PlayerType backend and TransitionType mode used, and the playback
 * position. equals and hashCode cover all six fields in declaration order, and toString prints
 * each one.
 */
package app.playback3;

import app.player.PlayerType;
import app.lang.NullSafeEquals;

public final class QueueTransitionStart {
    public final QueueTransitionIdentity transition;
    public final long startedAtMs;
    public final long durationMs;
    public final PlayerType backendKind;
    public final TransitionType mode;
    public final long positionMs;

    public QueueTransitionStart(QueueTransitionIdentity transition,
                                long startedAtMs,
                                long durationMs,
                                PlayerType backendKind,
                                TransitionType mode,
                                long positionMs) {
        // transition, backendKind and mode are null-checked through getClass(). The three longs
        // are stored as given, with no range or ordering check between them.
        transition.getClass();
        backendKind.getClass();
        mode.getClass();
        this.transition = transition;
        this.startedAtMs = startedAtMs;
        this.durationMs = durationMs;
        this.backendKind = backendKind;
        this.mode = mode;
        this.positionMs = positionMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QueueTransitionStart)) return false;
        QueueTransitionStart that = (QueueTransitionStart) other;
        // backendKind and mode are compared with ==, while transition goes through
        // NullSafeEquals.areEqual.
        return NullSafeEquals.areEqual(transition, that.transition)
                && startedAtMs == that.startedAtMs
                && durationMs == that.durationMs
                && backendKind == that.backendKind
                && mode == that.mode
                && positionMs == that.positionMs;
    }

    @Override
    public int hashCode() {
        // The hash starts from transition's hash and folds in each later field with factor 31,
        // which keeps it consistent with equals.
        int result = transition.hashCode();
        result = 31 * result + Long.hashCode(startedAtMs);
        result = 31 * result + Long.hashCode(durationMs);
        result = 31 * result + backendKind.hashCode();
        result = 31 * result + mode.hashCode();
        return 31 * result + Long.hashCode(positionMs);
    }

    @Override
    public String toString() {
        return "QueueTransitionStart(" +
                "transition=" + transition +
                ", startedAtMs=" + startedAtMs +
                ", durationMs=" + durationMs +
                ", backendKind=" + backendKind +
                ", mode=" + mode +
                ", positionMs=" + positionMs + ")";
    }
}
