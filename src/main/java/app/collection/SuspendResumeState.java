package app.collection;

import app.artist.EntryMapCollector;

/**
 * Resume state for owner.b. Setting the sign bit of labelBits marks a resumed call before b is
 * re-entered.
 */
public final class SuspendResumeState extends hb.c_2 {

    public Object result;
    public int labelBits;
    public final EntryMapCollector owner;

    public SuspendResumeState(EntryMapCollector owner, fb.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.b(null, this);
    }
}
