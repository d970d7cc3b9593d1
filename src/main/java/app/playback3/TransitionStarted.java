/*
 * Internal event pairing a playback session with an optional QueueTransitionStart; both parts take
 * part in equality and hashing.
 */
package app.playback3;

public final class TransitionStarted implements InternalEvent {
    /**
     * May be null; hashCode then adds 0, so the hash is just transition.hashCode() * 31.
     */
    public final QueueTransitionStart start;
    public final PlaybackSession transition;

    public TransitionStarted(PlaybackSession transition, QueueTransitionStart start) {
        this.transition = transition;
        this.start = start;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionStarted)) {
            return false;
        }
        TransitionStarted transitionStarted = (TransitionStarted) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.transition, transitionStarted.transition) && kotlin.jvm.internal.Intrinsics.areEqual(this.start, transitionStarted.start);
    }

    @Override
    public final int hashCode() {
        // transition is dereferenced here, so it must be non-null, even though equals compares it
        // with areEqual.
        int hashCode = this.transition.hashCode() * 31;
        QueueTransitionStart queueTransitionStart = this.start;
        return hashCode + (queueTransitionStart == null ? 0 : queueTransitionStart.hashCode());
    }

    @Override
    public final String toString() {
        return "TransitionStarted(transition=" + this.transition + ", start=" + this.start + ")";
    }
}
