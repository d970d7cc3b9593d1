/*
 * Resume frame for MusicRepository2.deleteSongs that keeps two Lists across a suspension. On
 * resume it stores the delivered result, sets the sign bit of label and calls deleteSongs again
 * with itself as the continuation.
 */
package app.sync;

import java.util.List;

import app.coroutine.ContextualContinuation;

public final class QueryListContinuation extends ContextualContinuation {
    public List L$0;
    public List L$1;
    public Object result;
    public int label;
    public final MusicRepository2 this$0;

    public QueryListContinuation(MusicRepository2 musicRepository2, ContextualContinuation completion) {
        super(completion);
        this.this$0 = musicRepository2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteSongs(null, null, this);
    }
}
