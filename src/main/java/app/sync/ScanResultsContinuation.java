/*
 * Resume frame for Dispatcher.resolveLabels that keeps a List and a LinkedHashMap across a
 * suspension. On resume it stores the delivered result, sets the sign bit of label and calls
 * resolveLabels again with itself as the continuation.
 */
package app.sync;

import java.util.LinkedHashMap;
import java.util.List;

import app.coroutine.ContextualContinuation;
import app.dispatch2.Dispatcher;

public final class ScanResultsContinuation extends ContextualContinuation {
    public List L$0;
    public LinkedHashMap L$1;
    public Object result;
    public int label;
    public final Dispatcher this$0;

    public ScanResultsContinuation(Dispatcher dispatcher, ContextualContinuation completion) {
        super(completion);
        this.this$0 = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveLabels(null, this);
    }
}
