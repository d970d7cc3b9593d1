/*
 * Resume frame for QueueResult.loadArtwork with no saved values beyond result and label. On resume
 * it stores the delivered value, sets the sign bit of label and calls loadArtwork again with
 * itself.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import app.coroutine.ContextualContinuation;

public final class ArtworkContinuation extends ContextualContinuation {
    public Object result;
    public int label;
    public final QueueResult this$0;

    public ArtworkContinuation(QueueResult queueResult, Continuation completion) {
        super(completion);
        this.this$0 = queueResult;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadArtwork(null, this);
    }
}
