/*
 * Resumes a suspended EntryMapCollector.emit call. invokeSuspend stores the value it was resumed
 * with in result, then calls emit again with a null value and this object as continuation.
 */
package app.artist;

import kotlin.coroutines.Continuation;

import app.coroutine.ContinuationImpl;

public final class ArtistRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EntryMapCollector collector;

    public ArtistRefreshContinuation(EntryMapCollector entryMapCollector, Continuation continuation) {
        super(continuation);
        this.collector = entryMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the top bit keeps the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
