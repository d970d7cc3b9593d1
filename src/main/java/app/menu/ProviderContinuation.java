package app.menu;

import app.artist.SuspendDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for another suspend path of SuspendDispatcher. It stores the resumed value and
 * the step label.
 */
public final class ProviderContinuation extends ContinuationImpl {
    public int label;
    public final SuspendDispatcher owner;

    public Object result;
    public ProviderContinuation(SuspendDispatcher suspendDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = suspendDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed state so the owner continues its state machine
        this.label |= Integer.MIN_VALUE;
        // invoke is re-entered with this continuation and a null argument. The label and result
        // here carry the state.
        return this.owner.invoke((Object) null, this);
    }
}
