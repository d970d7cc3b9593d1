/*
 * Continuation for a suspended ResumableSettingsAction.emit call. When resumed, it saves the
 * incoming result and calls emit again with itself, so emit can pick up from the state held here
 * rather than start with a new continuation.
 */
package app.coroutines3;

import kotlin.coroutines.Continuation;
import app.coroutine.ContextualContinuation;
import app.sync.ResumableSettingsAction;

public final class SuspendBridgeC extends ContextualContinuation {
    public Object result;
    public int label;
    public final ResumableSettingsAction delegate;

    public SuspendBridgeC(ResumableSettingsAction action, Continuation continuation) {
        super(continuation);
        this.delegate = action;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flag the label so the re-entered call reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.emit(null, this);
    }
}
