/*
 * Suspend frame with slots for a target, an AutomaticLyricsResolution, a two-argument suspend
 * function and one more object. On resume it stores the value, sets the sign bit of state and
 * calls owner.resolveEdit again with this frame and null for the other three arguments.
 */
package app.qualedor;

import app.coroutine.ContextualContinuation;
import functions.SuspendFunction2;

public final class SaveLyricsContinuation extends ContextualContinuation {
    public Object extra;
    public SuspendFunction2 document;
    public Object input;
    public AutomaticLyricsResolution result;
    public SongLyricsTarget target;
    public int state;
    public final EditImporter owner;

    public SaveLyricsContinuation(EditImporter owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // app.coroutine.ContextualContinuation
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolveEdit(null, null, null, this);
    }
}
