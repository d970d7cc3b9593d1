package app.sync;

import app.artist.SuspendDispatcher;
import kotlin.coroutines.Continuation;
import app.flow.DataStoreAccess;
import app.flow.FlowCollector;
import app.flow.MutableEventFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowSourceAdapter implements DataStoreAccess {
    public final int mode;
    public final MutableEventFlow flow;

    public FlowSourceAdapter(MutableEventFlow flow, int mode) {
        this.mode = mode;
        this.flow = flow;
    }

    /**
     * Wraps the collector in a SuspendDispatcher whose constant depends only on whether mode is 0,
     * then collects flow. The result of flow.collect is not used, and this method always returns
     * COROUTINE_SUSPENDED.
     */
    @Override
    public final Object collect(FlowCollector flowcollector, Continuation continuation) {
        switch (mode) {
            case 0:
                SuspendDispatcher suspenddispatcher = new SuspendDispatcher(flowcollector, 26);
                flow.collect(suspenddispatcher, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                SuspendDispatcher suspenddispatcher2 = new SuspendDispatcher(flowcollector, 27);
                flow.collect(suspenddispatcher2, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
