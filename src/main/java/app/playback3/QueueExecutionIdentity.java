/*
 * Immutable triple of longs used as a value key: equals, hashCode and toString all cover the
 * session epoch, the playback round id and the backend generation.
 */
package app.playback3;

public final class QueueExecutionIdentity {
    public final long backendGeneration;
    public final long playbackRoundId;
    public final long sessionEpoch;

    /**
     * The parameters come in the order epoch, round, generation, which differs from the field
     * declaration order, so callers must pass them in exactly this order.
     */
    public QueueExecutionIdentity(long sessionEpoch, long playbackRoundId, long backendGeneration) {
        this.sessionEpoch = sessionEpoch;
        this.playbackRoundId = playbackRoundId;
        this.backendGeneration = backendGeneration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueExecutionIdentity)) {
            return false;
        }
        QueueExecutionIdentity queueExecutionIdentity = (QueueExecutionIdentity) obj;
        return this.sessionEpoch == queueExecutionIdentity.sessionEpoch && this.playbackRoundId == queueExecutionIdentity.playbackRoundId && this.backendGeneration == queueExecutionIdentity.backendGeneration;
    }

    @Override
    public final int hashCode() {
        // Example: (1, 2, 3) hashes to ((1*31)+2)*31+3 = 1026, because Long.hashCode of a small
        // non-negative long is the value itself.
        return (((Long.hashCode(this.sessionEpoch) * 31) + Long.hashCode(this.playbackRoundId)) * 31) + Long.hashCode(this.backendGeneration);
    }

    @Override
    public final String toString() {
        long sessionEpoch = this.sessionEpoch;
        long playbackRoundId = this.playbackRoundId;
        long backendGeneration = this.backendGeneration;
        return "QueueExecutionIdentity(sessionEpoch=" + sessionEpoch + ", playbackRoundId=" + playbackRoundId + ", backendGeneration=" + backendGeneration + ")";
    }
}
