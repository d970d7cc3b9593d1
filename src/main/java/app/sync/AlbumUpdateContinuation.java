/*
 * Suspension frame for ResumableSettingsAction.invokeSuspend. On resume it stores the value in
 * result, sets the sign bit of label, and re-enters invokeSuspend with null and this frame.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import app.coroutine.ContextualContinuation;

public final class AlbumUpdateContinuation extends ContextualContinuation {

    public final ResumableSettingsAction owner;

    public Object result;

    public int label;

    public AlbumUpdateContinuation(ResumableSettingsAction owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.invokeSuspend(null, this);
    }
}
