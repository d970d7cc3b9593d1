/*
 * Continuation for action.emit; when resumed, it holds the result and re-enters emit, passing
 * itself.
 */
package app.coroutines3;

import app.sync.ResumableSettingsAction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendOwnerO extends ContinuationImpl {
    public Object result;

    public int label;

    public final ResumableSettingsAction action;

    public SuspendOwnerO(ResumableSettingsAction action, Continuation completion) {
        super(completion);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks label with its top bit once the result is stored, then calls emit again with null
        // and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.action.emit(null, this);
    }
}
