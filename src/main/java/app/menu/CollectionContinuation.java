package app.menu;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

/**
 * Suspension state for LinkWait.emit. Besides the label and result, it keeps a collection, an
 * iterator and two ints across suspensions.
 */
public final class CollectionContinuation extends ContinuationImpl {
    public Object result;
    // Locals kept across suspension points
    public int savedInt0;
    public int savedInt1;
    public int label;
    public final LinkWait owner;
    public Collection savedCollection;
    public Iterator savedIterator;
    public CollectionContinuation(LinkWait linkWait, ContinuationImpl continuation) {
        super(continuation);
        this.owner = linkWait;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed state so the owner continues its state machine
        this.label |= Integer.MIN_VALUE;
        // emit is re-entered with this continuation and a null value. The saved fields here carry
        // its position.
        return this.owner.emit(null, this);
    }
}
