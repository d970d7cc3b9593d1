/*
 * Immutable progress report made of an optional execution identity, an optional position and a
 * buffered position, both positions in milliseconds. The no-argument constructor gives an empty
 * report with no identity, no position and a buffered position of zero.
 */
package app.playback3;

public final class QueuePlayerProgress {
    public final long bufferedPositionMs;
    public final QueueExecutionIdentity execution;
    /**
     * Null means no position is known; because the field is boxed, an unknown position is distinct
     * from a position of 0.
     */
    public final Long positionMs;

    public QueuePlayerProgress() {
        this(null, null, 0L);
    }

    public QueuePlayerProgress(QueueExecutionIdentity execution, Long positionMs, long bufferedPositionMs) {
        this.execution = execution;
        this.positionMs = positionMs;
        this.bufferedPositionMs = bufferedPositionMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueuePlayerProgress)) {
            return false;
        }
        QueuePlayerProgress queuePlayerProgress = (QueuePlayerProgress) obj;
        // areEqual treats two nulls as equal, so two empty reports compare equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.execution, queuePlayerProgress.execution) && kotlin.jvm.internal.Intrinsics.areEqual(this.positionMs, queuePlayerProgress.positionMs) && this.bufferedPositionMs == queuePlayerProgress.bufferedPositionMs;
    }

    @Override
    public final int hashCode() {
        int i;
        QueueExecutionIdentity queueExecutionIdentity = this.execution;
        int i2 = 0;
        if (queueExecutionIdentity == null) {
            i = 0;
        } else {
            i = queueExecutionIdentity.hashCode();
        }
        // Null fields count as 0, so an empty report hashes to ((0*31+0)*31)+0 = 0.
        int i3 = i * 31;
        Long l = this.positionMs;
        if (l != null) {
            i2 = l.hashCode();
        }
        return ((i3 + i2) * 31) + Long.hashCode(this.bufferedPositionMs);
    }

    @Override
    public final String toString() {
        QueueExecutionIdentity queueExecutionIdentity = this.execution;
        Long positionMs = this.positionMs;
        long bufferedPositionMs = this.bufferedPositionMs;
        // The output labels the execution field as identity, which is worth knowing when searching
        // logs.
        return "QueuePlayerProgress(identity=" + queueExecutionIdentity + ", positionMs=" + positionMs + ", bufferedPositionMs=" + bufferedPositionMs + ")";
    }
}
