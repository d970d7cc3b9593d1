/*
 * Carries a snapshot, a queue and a long across a suspension of beginAttach. When resumed, it
 * stores the result, flags label and calls beginAttach again with itself.
 */
package app.playback3;

import app.dispatch2.PlaybackQueue;

// Suspended state of PlayerController.beginAttach.
public final class PrepareContinuation extends hb.c_2 {
    public long J$0;
    public QueuePlayerSnapshot L$0;
    public PlaybackQueue L$1;
    public int label;
    public Object result;
    public final PlayerController this$0;

    public PrepareContinuation(PlayerController controller, hb.c_2 completion) {
        super(completion);
        this.this$0 = controller;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit in label tells beginAttach that it is resuming with this saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.beginAttach(this);
    }
}
