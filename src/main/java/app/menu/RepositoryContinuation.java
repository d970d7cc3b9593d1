package app.menu;

import app.artist.SuspendDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for one suspend path of SuspendDispatcher. It stores the resumed value and the
 * step label.
 */
public final class RepositoryContinuation extends ContinuationImpl {
    public int label;
    public final SuspendDispatcher owner;

    public Object result;
    public RepositoryContinuation(SuspendDispatcher suspendDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = suspendDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed state so the owner continues its state machine
        this.label |= Integer.MIN_VALUE;
        // invoke is re-entered with this continuation and a null first argument. The label and
        // result stored here carry the state.
        return this.owner.invoke((Object) null, this);
    }
}
