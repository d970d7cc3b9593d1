package app.collection;

import app.artist.SuspendDispatcher;

/**
 * Continuation for SuspendDispatcher.b; s stores the resumed value and calls b again with this
 * object.
 */
public final class ContinuationState0 extends hb.c_2 {
    public final SuspendDispatcher owner;
    public Object result;
    public int stateFlags;

    public ContinuationState0(SuspendDispatcher dispatcher, fb.c_2 continuation) {
        super(continuation);
        this.owner = dispatcher;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Sets only the top bit; any lower bits are kept.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
