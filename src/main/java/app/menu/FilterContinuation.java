package app.menu;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

/**
 * Suspension state for ExtractedMetadata.emit. Besides the label and result, it keeps a
 * collection, an iterator and two ints across suspensions.
 */
public final class FilterContinuation extends ContinuationImpl {
    public Object result;
    // Locals kept across suspension points
    public int savedInt0;
    public int savedInt1;
    public int label;
    public final ExtractedMetadata owner;
    public Collection savedCollection;
    public Iterator savedIterator;
    public FilterContinuation(ExtractedMetadata extractedMetadata, ContinuationImpl continuation) {
        super(continuation);
        this.owner = extractedMetadata;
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
