/*
 * Internal event pairing a playback session with a backend state; two events are equal only when
 * both parts match.
 */
package app.playback3;

public final class TransitionReady implements InternalEvent {
    public final BackendState result;
    public final PlaybackSession transition;

    public TransitionReady(PlaybackSession transition, BackendState result) {
        this.transition = transition;
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionReady)) {
            return false;
        }
        TransitionReady transitionReady = (TransitionReady) obj;
        // transition is compared with its own equals, so it must be non-null. result uses areEqual
        // here, but hashCode dereferences it, so a null result throws when hashed.
        return this.transition.equals(transitionReady.transition) && kotlin.jvm.internal.Intrinsics.areEqual(this.result, transitionReady.result);
    }

    @Override
    public final int hashCode() {
        return (this.transition.hashCode() * 31) + this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "TransitionReady(transition=" + this.transition + ", result=" + this.result + ")";
    }
}
