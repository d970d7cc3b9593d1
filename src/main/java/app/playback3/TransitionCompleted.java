/*
 * Result value for a completed transition: identity is required and transition may be null. Its
 * text form is labelled Completed.
 */
package app.playback3;

public final class TransitionCompleted implements StartResult {
    public final QueueExecutionIdentity identity;
    public final QueueTransitionIdentity transition;

    public TransitionCompleted(QueueExecutionIdentity identity, QueueTransitionIdentity transition) {
        // Only identity is null-checked. transition may stay null, and equals and hashCode both
        // handle that case.
        identity.getClass();
        this.identity = identity;
        this.transition = transition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TransitionCompleted)) return false;
        TransitionCompleted other = (TransitionCompleted) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(identity, other.identity)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(transition, other.transition);
    }

    @Override
    public final int hashCode() {
        int hc = identity.hashCode() * 31;
        // A null transition adds 0; for example, an identity hash of 2 with a null transition
        // gives 2*31+0 = 62.
        return hc + (transition == null ? 0 : transition.hashCode());
    }

    @Override
    public final String toString() {
        return "Completed(identity=" + identity + ", transition=" + transition + ")";
    }
}
