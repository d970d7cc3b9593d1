/*
 * Continuation for MediaPathResolver.collectPaths, with fields for an iterator, an IgnoreRuleType
 * and an index that are kept across a suspension.
 */
package app.coroutines3;

import app.db.model.IgnoreRuleType;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRuleIteration extends ContinuationImpl {
    public Iterator iterator;
    public IgnoreRuleType type;
    public Object result;

    public int label;

    public final MediaPathResolver resolver;

    public int index;

    public SuspendRuleIteration(MediaPathResolver resolver, ContinuationImpl completion) {
        super(completion);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // After storing the result and setting label's top bit, re-enters collectPaths with null
        // for both leading arguments and this continuation.
        return this.resolver.collectPaths(null, null, this);
    }
}
