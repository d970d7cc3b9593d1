/*
 * Resume frame for Dispatcher.refreshSongs that keeps a List, a Map, a Collection, an Iterator, a
 * CollectionItem, three ints and a long across a suspension. On resume it stores the delivered
 * result and calls refreshSongs again with itself as the continuation.
 */
package app.sync;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.collection.CollectionItem;
import app.coroutine.ContextualContinuation;
import app.dispatch2.Dispatcher;

public final class ScanFilesContinuation extends ContextualContinuation {
    public long J$0;
    public Object result;
    public int label;
    public List L$0;
    public Map L$1;
    public Collection L$2;
    public Iterator L$3;
    public CollectionItem L$4;
    public int I$0;
    public int I$1;
    public int I$2;
    public final Dispatcher this$0;

    public ScanFilesContinuation(Dispatcher dispatcher, ContextualContinuation completion) {
        super(completion);
        this.this$0 = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume; the lower bits of label are left as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshSongs(null, this);
    }
}
