package app.coroutines3;

import app.sync.ResumableSettingsAction;

/**
 * Continuation frame for ResumableSettingsAction; result carries the value delivered on resume.
 */
public final class SuspendOwnerO extends hb.c_2 {
    public Object result;

    public int label;

    public final ResumableSettingsAction action;

    public SuspendOwnerO(ResumableSettingsAction action, fb.c_2 completion) {
        super(completion);
        this.action = action;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // The top bit of label marks this call as a resume of this frame.
        this.label |= Integer.MIN_VALUE;
        return this.action.invokeSuspend(null, this);
    }
}
