/*
 * Saves the resumed value and a step label for a SuspendDispatcher call, then re-enters the owner
 * with itself.
 */
package app.collection;

import app.artist.SuspendDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation6 extends ContinuationImpl {

    public int label;
    public final SuspendDispatcher owner;
    public Object result;

    public LoadContinuation6(SuspendDispatcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is added while the lower bits stay, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
