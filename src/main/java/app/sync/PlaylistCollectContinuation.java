/*
 * Suspension frame for BatchProcessor.process, with two ArrayList slots, taking a plain
 * Continuation as its completion. On resume it keeps the value in result, sets the sign bit of
 * label, and re-enters process with null and this frame.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import app.coroutine.ContextualContinuation;
import java.util.ArrayList;

public final class PlaylistCollectContinuation extends ContextualContinuation {

    public ArrayList L$0;

    public final BatchProcessor owner;

    public ArrayList L$1;

    public Object result;

    public int label;

    public PlaylistCollectContinuation(BatchProcessor batchProcessor, Continuation completion) {
        super(completion);
        this.owner = batchProcessor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
