/*
 * Carries a suspended call's state for PreferenceChecker.hasStoredValue: invokeSuspend stores the
 * resumed result, sets the sign bit of label, and reenters hasStoredValue with this continuation.
 */
package app.playback;

public final class ResumeContinuation extends app.coroutine.ContextualContinuation {
    public Object result;
    public int label;
    public final PreferenceChecker owner;

    public ResumeContinuation(PreferenceChecker preferenceChecker, app.coroutine.ContextualContinuation cont) {
        super(cont);
        this.owner = preferenceChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object invokeSuspend;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        invokeSuspend = this.owner.hasStoredValue(null, this);
        return invokeSuspend;
    }
}
