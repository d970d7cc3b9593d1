/*
 * Holds a session and a transition start across a suspension of startTransition. On resume it
 * re-enters startTransition with a null argument and itself.
 */
package app.playback3;

// Suspended state of TransitionCoordinator.startTransition.
public final class TransitionContinuation extends hb.c_2 {
    public PlaybackSession L$0;
    public QueueTransitionStart L$1;
    public int label;
    public Object result;
    public final TransitionCoordinator this$0;

    public TransitionContinuation(TransitionCoordinator coordinator, hb.c_2 completion) {
        super(completion);
        this.this$0 = coordinator;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit of label flags the resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startTransition(null, this);
    }
}
