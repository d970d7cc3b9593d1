/*
 * Keeps the suspended state of MainScreenHelper.updateRepeatIcon between resumptions:
 * invokeSuspend stores the result, sets the sign bit of label and re-enters that method with this
 * object.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VisibilityContinuation extends ContinuationImpl {
    public final MainScreenHelper outer;
    public Object result;
    public int label;
    public boolean flag;

    public VisibilityContinuation(MainScreenHelper outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainScreenHelper.updateRepeatIcon(this.outer, this);
    }
}
