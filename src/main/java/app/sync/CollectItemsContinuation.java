/*
 * Resume frame for ComponentRuntime.insertEntries that keeps a List, an Iterator and an int across
 * a suspension. On resume it stores the delivered result, sets the sign bit of label and calls
 * insertEntries again with itself as the continuation.
 */
package app.sync;

import java.util.Iterator;
import java.util.List;

import app.coroutine.ContextualContinuation;
import app.motion.ComponentRuntime;

public final class CollectItemsContinuation extends ContextualContinuation {
    public List L$0;
    public Iterator L$1;
    public int I$0;
    public Object result;
    public int label;
    public final ComponentRuntime this$0;

    public CollectItemsContinuation(ComponentRuntime componentRuntime, ContextualContinuation completion) {
        super(completion);
        this.this$0 = componentRuntime;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.insertEntries(null, this);
    }
}
