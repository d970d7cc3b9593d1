/*
 * Flow that re-exposes a MutableSharedFlow by collecting it through a SuspendDispatcher wrapped
 * around the downstream collector. The mode picks the dispatcher code: 26 for mode 0 and 27
 * otherwise.
 */
package app.sync;

import app.artist.SuspendDispatcher;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowSourceAdapter implements Flow {
    public final int mode;
    public final MutableSharedFlow flow;

    public FlowSourceAdapter(MutableSharedFlow flow, int mode) {
        this.mode = mode;
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector flowcollector, Continuation continuation) {
        switch (mode) {
            case 0:
                SuspendDispatcher suspenddispatcher = new SuspendDispatcher(flowcollector, 26);
                flow.collect(suspenddispatcher, continuation);
                // A shared flow's collect never completes normally, so the return value of
                // flow.collect is not used and COROUTINE_SUSPENDED is returned in every mode.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                SuspendDispatcher suspenddispatcher2 = new SuspendDispatcher(flowcollector, 27);
                flow.collect(suspenddispatcher2, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
