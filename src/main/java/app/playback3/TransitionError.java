/*
 * Result value for a failed transition. It carries the execution identity, an optional transition,
 * the exception and whether the fade is preserved. Its text form is labelled Error.
 */
package app.playback3;

public final class TransitionError implements StartResult {
    public final QueueExecutionIdentity identity;
    public final QueueTransitionIdentity transition;
    public final Exception cause;
    public final boolean preserveFade;

    public TransitionError(QueueExecutionIdentity identity, QueueTransitionIdentity transition, Exception cause, boolean preserveFade) {
        // Only identity is null-checked here.
        identity.getClass();

        this.identity = identity;
        this.transition = transition;
        this.cause = cause;
        this.preserveFade = preserveFade;
    }

    @Override
    public final boolean equals(Object obj) {
        // A reference to itself is equal at once. Otherwise all four fields must match, and
        // transition may be null on both sides.
        if (this != obj) {
            if (!(obj instanceof TransitionError)) return false;
            TransitionError other = (TransitionError) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(identity, other.identity)) return false;
            // Throwable does not override equals, so this match holds only when both errors share
            // the same exception instance.
            return kotlin.jvm.internal.Intrinsics.areEqual(transition, other.transition) && cause.equals(other.cause)
                    && preserveFade == other.preserveFade;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31, and a null transition adds
        // 0, in line with equals.
        int hc = identity.hashCode() * 31;
        hc += (transition == null ? 0 : transition.hashCode());
        hc = (hc * 31) + cause.hashCode();
        return (hc * 31) + Boolean.hashCode(preserveFade);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Error(identity=");
        sb.append(identity).append(", transition=").append(transition);
        return sb.append(", cause=").append(cause).append(", preserveFade=").append(preserveFade).append(")").toString();
    }
}
