/*
 * Suspend frame with slots for a start time, a target and a stage. On resume it stores the value
 * in input, sets the sign bit of state and calls owner.syncEdit again with this frame and a null
 * first argument.
 */
package app.qualedor;

import app.coroutine.ContextualContinuation;

public final class ResolveLyricsContinuation extends ContextualContinuation {
    public long startTime;
    public Object input;
    public SongLyricsTarget target;
    public int stage;
    public int state;
    public final EditImporter owner;

    public ResolveLyricsContinuation(EditImporter owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // app.coroutine.ContextualContinuation
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.syncEdit(null, this);
    }
}
