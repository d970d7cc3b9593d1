/*
 * Adapts an upstream flow for collection. Each call to d wraps the incoming collector in a
 * SuspendDispatcher whose mode number is chosen by this adapter's index. It passes that wrapper to
 * the upstream flow's d together with the caller's continuation, then reports suspension. One
 * class thus serves twelve variants that differ only in index.
 */
package app.collection;

import app.artist.SuspendDispatcher;

public final class FlowCollectorAdapter implements fc.h_2 {
    /**
     * Selects the SuspendDispatcher mode. Values outside 0 to 10, including negatives, fall
     * through to the default branch and get mode 13.
     */
    public final int index;
    public final fc.b1_2 flow;

    public FlowCollectorAdapter(fc.b1_2 flow, int index) {
        this.index = index;
        this.flow = flow;
    }

    @Override
    public final Object d(fc.i_2 collector, kotlin.coroutines.Continuation continuation) {
        // Index-to-mode mapping: 0, 1 and 2 give modes 3, 4 and 5; 3 gives mode 2; 4 through 10
        // give the index plus 2. For example, index 7 gives mode 9.
        switch (index) {
            case 0:
                SuspendDispatcher dispatcher = new SuspendDispatcher(collector, 3);
                flow.d(dispatcher, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                SuspendDispatcher dispatcher2 = new SuspendDispatcher(collector, 4);
                flow.d(dispatcher2, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            case 2:
                SuspendDispatcher dispatcher3 = new SuspendDispatcher(collector, 5);
                flow.d(dispatcher3, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            case 3:
                // Breaks the otherwise rising sequence: mode 2 here, while the neighbouring cases
                // use 5 and 6.
                SuspendDispatcher dispatcher4 = new SuspendDispatcher(collector, 2);
                flow.d(dispatcher4, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            case 4:
                SuspendDispatcher dispatcher5 = new SuspendDispatcher(collector, 6);
                flow.d(dispatcher5, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            case 5:
                SuspendDispatcher dispatcher6 = new SuspendDispatcher(collector, 7);
                flow.d(dispatcher6, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            case 6:
                SuspendDispatcher dispatcher7 = new SuspendDispatcher(collector, 8);
                flow.d(dispatcher7, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            case 7:
                SuspendDispatcher dispatcher8 = new SuspendDispatcher(collector, 9);
                flow.d(dispatcher8, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            case 8:
                SuspendDispatcher dispatcher9 = new SuspendDispatcher(collector, 10);
                flow.d(dispatcher9, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            case 9:
                SuspendDispatcher dispatcher10 = new SuspendDispatcher(collector, 11);
                flow.d(dispatcher10, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            case 10:
                SuspendDispatcher dispatcher11 = new SuspendDispatcher(collector, 12);
                flow.d(dispatcher11, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Reached for index 11 and for any unlisted value, and always uses mode 13.
            default:
                SuspendDispatcher dispatcher12 = new SuspendDispatcher(collector, 13);
                flow.d(dispatcher12, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
