/*
 * Three-argument suspend function that acts on a shared target picked by variant: with variant 0
 * it unregisters and forgets a set of RoomPagingSource objects, and with variant 1 it wraps a
 * ClearableCache. invoke builds a fresh instance for the given continuation with the same target
 * and variant and runs its body at once, so a call finishes without suspending and returns Unit.
 */
package app.sync;

import java.util.concurrent.ConcurrentHashMap;

import app.cache.ClearableCache;
import kotlin.coroutines.Continuation;
import app.runtime.CoroutineUtils;
import kotlin.Unit;
import app.coroutine.SuspendLambda;
import app.function.SuspendFunction3;
import app.paging.RoomPagingSource;

public final class ClearCacheSuspendLambda extends SuspendLambda implements SuspendFunction3 {
    public final int variant;
    public final Object target;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Continuation completion = (Continuation) p3;
        // Only the third argument, the continuation, is used; the first two are ignored.
        switch (this.variant) {
            case 0: {
                ClearCacheSuspendLambda lambda = new ClearCacheSuspendLambda((ConcurrentHashMap.KeySetView) this.target, completion, 0);
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ClearCacheSuspendLambda lambda = new ClearCacheSuspendLambda((ClearableCache) this.target, completion, 1);
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * With variant 0, target must be a ConcurrentHashMap.KeySetView of RoomPagingSource, and with
     * any other variant it must be a ClearableCache; otherwise the casts throw ClassCastException.
     */
    public ClearCacheSuspendLambda(Object target, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.variant) {
            case 0: {
                CoroutineUtils.throwOnFailure($result);
                ConcurrentHashMap.KeySetView sources = (ConcurrentHashMap.KeySetView) this.target;
                // Unregister every source that is still registered, then forget all of them
                for (RoomPagingSource source : (ConcurrentHashMap.KeySetView<RoomPagingSource, ?>) sources) {
                    // compareAndSet lets only one caller flip registered from true to false. Each
                    // observer is therefore removed from the invalidation tracker at most once,
                    // even if another path unregisters the same source at the same time.
                    if (source.registered.compareAndSet(true, false)) {
                        source.database.getInvalidationTracker().removeObserver(source.observer);
                    }
                }
                sources.clear();
                return Unit.INSTANCE;
            }
            default:
                CoroutineUtils.throwOnFailure($result);
                return Unit.INSTANCE;
        }
    }
}
