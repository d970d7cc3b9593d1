/*
 * Three-argument suspend function that combines two Boolean values into a VisibleSongQueryOptions
 * without suspending. invoke unboxes them into a fresh instance's Z$0 and Z$1, then runs that
 * instance's body at once and returns the options object.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import app.runtime.CoroutineUtils;
import kotlin.Unit;
import app.coroutine.SuspendLambda;
import app.function.SuspendFunction3;

public final class PairContinuation extends SuspendLambda implements SuspendFunction3 {
    public boolean Z$0;
    public boolean Z$1;

    public PairContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both arguments must be non-null Booleans: a null fails on unboxing, and any other type
        // fails the cast.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        PairContinuation pairContinuation = new PairContinuation(3, (Continuation) obj3);
        pairContinuation.Z$0 = booleanValue;
        pairContinuation.Z$1 = booleanValue2;
        return pairContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        boolean z = this.Z$0;
        boolean z2 = this.Z$1;
        CoroutineUtils.throwOnFailure($result);
        return new VisibleSongQueryOptions(z, z2);
    }
}
