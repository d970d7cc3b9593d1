/*
 * Suspend frame that, on resume, stores the incoming value in input, sets the sign bit of state
 * and calls owner.saveEdit again with this frame and null for its other two arguments.
 */
package app.qualedor;

import app.coroutine.ContextualContinuation;

public final class LoadLyricsContinuation extends ContextualContinuation {
    public Object input;
    public int state;
    public final EditImporter owner;

    public LoadLyricsContinuation(EditImporter owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // app.coroutine.ContextualContinuation
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.saveEdit(null, null, this);
    }
}
