/*
 * Immutable result value that records the execution identity and the transition identity of a fade
 * that ended, and compares by both fields.
 */
package app.playback3;

public final class FadeEnded implements StartResult {
    public final QueueExecutionIdentity identity;
    public final QueueTransitionIdentity transition;

    public FadeEnded(QueueExecutionIdentity identity, QueueTransitionIdentity transition) {
        // Both identities are rejected when null, because getClass() throws NullPointerException
        // before any field is assigned.
        identity.getClass();
        transition.getClass();
        this.identity = identity;
        this.transition = transition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FadeEnded)) return false;
        FadeEnded other = (FadeEnded) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(identity, other.identity)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(transition, other.transition);
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier combination, with no null guard, since the constructor ensures
        // that both fields are non-null.
        int hc = identity.hashCode() * 31;
        return hc + transition.hashCode();
    }

    @Override
    public final String toString() {
        return "FadeEnded(identity=" + identity + ", transition=" + transition + ")";
    }
}
