/*
 * Carries a queue, a long, an exception and a boxed position across a suspension of attemptAttach.
 * On resume it re-enters attemptAttach with two null arguments and itself.
 */
package app.playback3;

import app.dispatch2.PlaybackQueue;

// Suspended state of PlayerController.attemptAttach.
public final class SnapshotContinuation extends hb.c_2 {
    public PlaybackQueue L$0;
    public long J$0;
    public Exception L$1;
    public Long L$2;
    public int label;
    public Object result;
    public final PlayerController this$0;

    public SnapshotContinuation(PlayerController controller, hb.c_2 completion) {
        super(completion);
        this.this$0 = controller;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks the call as resumed from this saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.attemptAttach(null, null, this);
    }
}
