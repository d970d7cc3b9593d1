/*
 * Resumption state for MainScreenHelper.loadQueue. s stores the incoming result, sets the sign bit
 * of label, and re-enters loadQueue with this object.
 */
package app.main;

public final class ContinuationState extends hb.c_2 {
    public final MainScreenHelper owner;
    public int label;
    public Object result;

    public ContinuationState(MainScreenHelper owner, hb.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MainScreenHelper.loadQueue(owner, this);
    }
}
