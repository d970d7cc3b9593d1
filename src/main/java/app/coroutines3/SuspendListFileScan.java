/*
 * Continuation that keeps the paused state of scanner.a in list, result and label while that
 * method is suspended.
 */
package app.coroutines3;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendListFileScan extends ContinuationImpl {
    public List list;
    public Object result;

    public int label;

    public final fc.x_2 scanner;

    public SuspendListFileScan(fc.x_2 scanner, Continuation completion) {
        super(completion);
        this.scanner = scanner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Stores the resumed result, sets the top bit of label, and re-enters scanner.a with null
        // as the first argument and this continuation.
        return this.scanner.a(null, this);
    }
}
