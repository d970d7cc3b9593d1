/*
 * Suspension frame for Dispatcher.buildLinkedItems, holding a Map slot and a List slot. On resume
 * it stores the value in result, sets the sign bit of label while keeping its low bits, and
 * re-enters buildLinkedItems with null and this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import app.dispatch2.Dispatcher;
import java.util.List;
import java.util.Map;

public final class ListGroupingContinuation extends ContextualContinuation {

    public final Dispatcher owner;

    public List L$1;

    public Map L$0;

    public Object result;

    public int label;

    public ListGroupingContinuation(Dispatcher dispatcher, ContextualContinuation completion) {
        super(completion);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.buildLinkedItems(null, this);
    }
}
