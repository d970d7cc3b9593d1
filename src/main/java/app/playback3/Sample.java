/*
 * IdentityProvider event holding one position sample for a QueueExecutionIdentity: a sampleId, the
 * seek request id it follows, and the current and buffered positions in milliseconds. It can be
 * wrapped by Event. All five fields take part in equals, hashCode and toString, so samples that
 * differ only in sampleId are distinct.
 */
package app.playback3;

import app.lang.NullSafeEquals;

public final class Sample implements IdentityProvider {
    public final QueueExecutionIdentity identity;
    public final long afterSeekRequestId;
    public final long sampleId;
    public final long positionMs;
    public final long bufferedPositionMs;

    public Sample(QueueExecutionIdentity identity,
                  long afterSeekRequestId,
                  long sampleId,
                  long positionMs,
                  long bufferedPositionMs) {
        // Only identity is null-checked; the four longs are stored as given, with no range checks.
        identity.getClass();
        this.identity = identity;
        this.afterSeekRequestId = afterSeekRequestId;
        this.sampleId = sampleId;
        this.positionMs = positionMs;
        this.bufferedPositionMs = bufferedPositionMs;
    }

    @Override
    public final QueueExecutionIdentity identity() {
        return identity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Sample)) return false;
        Sample that = (Sample) other;
        return NullSafeEquals.areEqual(identity, that.identity)
                && afterSeekRequestId == that.afterSeekRequestId
                && sampleId == that.sampleId
                && positionMs == that.positionMs
                && bufferedPositionMs == that.bufferedPositionMs;
    }

    @Override
    public int hashCode() {
        // hashCode chains each field with factor 31 in declaration order, matching the fields that
        // equals compares.
        int result = identity.hashCode();
        result = 31 * result + Long.hashCode(afterSeekRequestId);
        result = 31 * result + Long.hashCode(sampleId);
        result = 31 * result + Long.hashCode(positionMs);
        return 31 * result + Long.hashCode(bufferedPositionMs);
    }

    @Override
    public String toString() {
        return "Sample(" +
                "identity=" + identity +
                ", afterSeekRequestId=" + afterSeekRequestId +
                ", sampleId=" + sampleId +
                ", positionMs=" + positionMs +
                ", bufferedPositionMs=" + bufferedPositionMs + ")";
    }

}
