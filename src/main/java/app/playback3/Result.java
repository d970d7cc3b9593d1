/*
 * IdentityProvider event that reports a PrepareResult for one request id under a
 * QueueExecutionIdentity, and it can be wrapped by Event. equals, hashCode and toString cover
 * identity, requestId and result.
 */
package app.playback3;

import app.lang.NullSafeEquals;

public final class Result implements IdentityProvider {
    public final QueueExecutionIdentity identity;
    public final long requestId;
    public final PrepareResult result;

    public Result(QueueExecutionIdentity identity, long requestId, PrepareResult result) {
        // Only identity is checked, but result must also be non-null because equals calls
        // result.equals and hashCode calls result.hashCode.
        identity.getClass();
        this.identity = identity;
        this.requestId = requestId;
        this.result = result;
    }

    @Override
    public final QueueExecutionIdentity identity() {
        return identity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Result)) return false;
        Result that = (Result) other;
        return NullSafeEquals.areEqual(identity, that.identity) && requestId == that.requestId && result.equals(that.result);
    }

    @Override
    public int hashCode() {
        // The hash starts from identity and folds in requestId, then result, each with factor 31.
        int result1 = identity.hashCode();
        result1 = 31 * result1 + Long.hashCode(requestId);
        return 31 * result1 + result.hashCode();
    }

    @Override
    public String toString() {
        return "Result(" +
                "identity=" + identity +
                ", requestId=" + requestId +
                ", result=" + result + ")";
    }

}
