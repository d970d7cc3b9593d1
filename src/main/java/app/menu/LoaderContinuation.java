package app.menu;

import app.artist.EntryMapCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for EntryMapCollector.emit. It keeps the resumed value and the step label
 * between suspensions.
 */
public final class LoaderContinuation extends ContinuationImpl {
    public int label;
    public final EntryMapCollector owner;

    public Object result;
    public LoaderContinuation(EntryMapCollector entryMapCollector, Continuation continuation) {
        super(continuation);
        this.owner = entryMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed state so the owner continues its state machine
        this.label |= Integer.MIN_VALUE;
        // emit is re-entered with this continuation and a null value. What it resumes from is the
        // label and result held here.
        return this.owner.emit(null, this);
    }
}
