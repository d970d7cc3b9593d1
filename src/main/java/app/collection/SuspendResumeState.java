/*
 * Continuation object for EntryMapCollector; resuming stores the result, sets the top bit of
 * labelBits and calls owner.b with null and this object, so the call picks up from its saved
 * state.
 */
package app.collection;

import app.artist.EntryMapCollector;

public final class SuspendResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int labelBits;
    public final EntryMapCollector owner;

    public SuspendResumeState(EntryMapCollector owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.b(null, this);
    }
}
