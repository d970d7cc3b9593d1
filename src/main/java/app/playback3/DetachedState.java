/*
 * Immutable LifecycleRegistry value for a detached state: an epoch counter, the PlaybackQueue at
 * that point, an optional failure and whether an empty session should be closed. equals and
 * hashCode compare all four fields, and toString labels the value "Detached".
 */
package app.playback3;

import app.dispatch2.PlaybackQueue;
import app.lang.NullSafeEquals;

public final class DetachedState implements LifecycleRegistry {
    public final long epoch;
    public final PlaybackQueue queue;
    public final Exception failure;
    public final boolean closeEmptySession;

    public DetachedState(long epoch, PlaybackQueue queue, Exception failure, boolean closeEmptySession) {
        // getClass() acts as a null check, so a null queue makes construction throw
        // NullPointerException; failure is stored unchecked and may be null.
        queue.getClass();
        this.epoch = epoch;
        this.queue = queue;
        this.failure = failure;
        this.closeEmptySession = closeEmptySession;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DetachedState)) return false;
        DetachedState that = (DetachedState) other;
        return epoch == that.epoch
                && NullSafeEquals.areEqual(queue, that.queue)
                && NullSafeEquals.areEqual(failure, that.failure)
                && closeEmptySession == that.closeEmptySession;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(epoch);
        result = 31 * result + queue.hashCode();
        // A null failure contributes 0, so hashing still works when no failure was recorded.
        result = 31 * result + (failure == null ? 0 : failure.hashCode());
        return 31 * result + Boolean.hashCode(closeEmptySession);
    }

    @Override
    public String toString() {
        return "Detached(" +
                "epoch=" + epoch +
                ", queue=" + queue +
                ", failure=" + failure +
                ", closeEmptySession=" + closeEmptySession + ")";
    }

}
