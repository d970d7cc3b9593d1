/*
 * QueueInput carrying an outcome tied to a QueueExecutionIdentity and a request id: a boxed
 * positionMs and an Exception failure, either of which may be null. Equality covers all four
 * fields, and hashCode maps each null to 0.
 */
package app.playback3;

import app.lang.NullSafeEquals;

public final class Resolved implements QueueInput {
    public final QueueExecutionIdentity identity;
    public final long requestId;
    /**
     * positionMs is boxed so that absence can be null; callers must check for null before
     * unboxing, or they will get a NullPointerException.
     */
    public final Long positionMs;
    public final Exception failure;

    public Resolved(QueueExecutionIdentity identity, long requestId, Long positionMs, Exception failure) {
        // Only identity is required. requestId is a primitive, and positionMs and failure are
        // stored without checks.
        identity.getClass();
        this.identity = identity;
        this.requestId = requestId;
        this.positionMs = positionMs;
        this.failure = failure;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Resolved)) return false;
        Resolved that = (Resolved) other;
        return NullSafeEquals.areEqual(identity, that.identity)
                && requestId == that.requestId
                && NullSafeEquals.areEqual(positionMs, that.positionMs)
                && NullSafeEquals.areEqual(failure, that.failure);
    }

    @Override
    public int hashCode() {
        int result = identity.hashCode();
        result = 31 * result + Long.hashCode(requestId);
        result = 31 * result + (positionMs == null ? 0 : positionMs.hashCode());
        return 31 * result + (failure == null ? 0 : failure.hashCode());
    }

    @Override
    public String toString() {
        return "Resolved(" +
                "identity=" + identity +
                ", requestId=" + requestId +
                ", positionMs=" + positionMs +
                ", failure=" + failure + ")";
    }

}
