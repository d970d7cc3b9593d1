/*
 * Suspension frame for DispatchHolder.editQueue that stores the resumed result and re-enters
 * editQueue with itself.
 */
package app.dispatch2;

import app.dispatch.DispatchHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueueEditContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final DispatchHolder stateMachine;

    public QueueEditContinuation(DispatchHolder stateMachine, ContinuationImpl completion) {
        super(completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public Object s(Object result) {
        this.result = result;
        // Sets the sign bit that Kotlin suspend functions test to tell a resumed frame from a
        // fresh call.
        label |= 0x80000000;
        return stateMachine.editQueue(this);
    }
}
