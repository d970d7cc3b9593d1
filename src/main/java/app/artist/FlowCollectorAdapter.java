/*
 * Exposes a SharedFlow as a plain Flow whose collect wraps the downstream collector in a
 * SuspendDispatcher before subscribing. The mode fixed at construction picks the dispatcher
 * variant: 0 stays 0, and any other value becomes 1.
 */
package app.artist;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class FlowCollectorAdapter implements Flow {
    public final int mode;
    public final SharedFlow flow;

    public FlowCollectorAdapter(SharedFlow dispatcherHolder, int mode) {
        this.mode = mode;
        this.flow = dispatcherHolder;
    }

    @Override // app.flow.DataStoreAccess
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        SuspendDispatcher suspendDispatcher;
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                suspendDispatcher = new SuspendDispatcher(flowCollector, 0);
                Object result = this.flow.collect(suspendDispatcher, continuation);
                // COROUTINE_SUSPENDED must be passed up unchanged so the caller waits to be
                // resumed; any other return from the shared flow is reported as Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            default:
                suspendDispatcher = new SuspendDispatcher(flowCollector, 1);
                Object otherResult = this.flow.collect(suspendDispatcher, continuation);
                return otherResult == CoroutineSingletons.COROUTINE_SUSPENDED ? otherResult : unit;
        }
    }
}
