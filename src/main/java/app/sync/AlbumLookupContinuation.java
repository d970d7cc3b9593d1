/*
 * Resume frame for Dispatcher.saveItem that keeps a SongEntity and a Long across a suspension. On
 * resume it stores the delivered result, sets the sign bit of label and calls saveItem again with
 * itself as the continuation.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import app.db.model.SongEntity;
import app.dispatch2.Dispatcher;

public final class AlbumLookupContinuation extends ContextualContinuation {
    public SongEntity L$0;
    public Long L$1;
    public Object result;
    public int label;
    public final Dispatcher this$0;

    public AlbumLookupContinuation(Dispatcher dispatcher, ContextualContinuation completion) {
        super(completion);
        this.this$0 = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveItem(null, this);
    }
}
