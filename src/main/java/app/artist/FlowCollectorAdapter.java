package app.artist;

import app.flow.DataStoreAccess;
import app.flow.DispatcherHolder;
import app.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Wraps the upstream flow so each value goes through a SuspendDispatcher. Mode 0 uses dispatcher
 * mode 0; every other mode uses 1.
 */
public final class FlowCollectorAdapter implements DataStoreAccess {
    public final int mode;
    public final DispatcherHolder flow;

    public FlowCollectorAdapter(DispatcherHolder dispatcherHolder, int mode) {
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
                Object result = this.flow.upstream.collect(suspendDispatcher, continuation);
                // The suspension marker must be returned unchanged so the caller suspends. Any
                // other result becomes Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            default:
                suspendDispatcher = new SuspendDispatcher(flowCollector, 1);
                Object otherResult = this.flow.upstream.collect(suspendDispatcher, continuation);
                return otherResult == CoroutineSingletons.COROUTINE_SUSPENDED ? otherResult : unit;
        }
    }
}
