/*
 * Suspension frame for Dispatcher.resolveMediaIds, with slots for a Map, a List and a
 * LinkedHashMap. On resume it stores the value in result, sets label's sign bit while keeping its
 * low bits, and calls resolveMediaIds with two nulls and this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import app.dispatch2.Dispatcher;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapGroupingContinuation extends ContextualContinuation {

    public final Dispatcher owner;

    public List L$1;

    public Map L$0;

    public LinkedHashMap L$2;

    public Object result;

    public int label;

    public MapGroupingContinuation(Dispatcher dispatcher, ContextualContinuation completion) {
        super(completion);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.resolveMediaIds(null, null, this);
    }
}
