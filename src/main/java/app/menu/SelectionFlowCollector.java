/*
 * Wraps an upstream Flow so that each collect call routes values through an adapter chosen by
 * index before they reach the downstream collector. Indexes 0 to 4 use a SuspendDispatcher, and 5,
 * 6 and every other value use a ResumableSettingsAction, each built with its own fixed number. A
 * new wrapper is built on each call and the upstream is collected again, so calls share no state.
 */
package app.menu;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.Flow;

import app.artist.SuspendDispatcher;

import app.sync.ResumableSettingsAction;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SelectionFlowCollector implements Flow {
    /**
     * Chooses the wrapper and its number; any value outside 0 to 6 behaves like the default case.
     */
    public final int index;
    /**
     * Upstream flow, collected afresh on every collect call.
     */
    public final Flow flow;

    public SelectionFlowCollector(Flow flow, int index) {
        this.index = index;
        this.flow = flow;
    }

    // Each index wraps the collector in a differently configured emitter before collecting
    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        switch (this.index) {
            case 0: {
                SuspendDispatcher dispatcher = new SuspendDispatcher(collector, 19);
                Object collect = this.flow.collect(dispatcher, completion);
                // If the upstream collection suspended, the suspension marker is passed back so
                // the caller suspends too. Any other return means collection finished and is
                // reported as Unit.
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 1: {
                SuspendDispatcher dispatcher = new SuspendDispatcher(collector, 20);
                Object collect = this.flow.collect(dispatcher, completion);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 2: {
                SuspendDispatcher dispatcher = new SuspendDispatcher(collector, 21);
                Object collect = this.flow.collect(dispatcher, completion);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 3: {
                SuspendDispatcher dispatcher = new SuspendDispatcher(collector, 22);
                Object collect = this.flow.collect(dispatcher, completion);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 4: {
                SuspendDispatcher dispatcher = new SuspendDispatcher(collector, 23);
                Object collect = this.flow.collect(dispatcher, completion);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 5: {
                // From here on the collector is wrapped in ResumableSettingsAction; its numbers 20
                // to 22 go to this class, not to SuspendDispatcher.
                ResumableSettingsAction resumableSettingsAction = new ResumableSettingsAction(collector, 20);
                Object collect = this.flow.collect(resumableSettingsAction, completion);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 6: {
                ResumableSettingsAction resumableSettingsAction = new ResumableSettingsAction(collector, 21);
                Object collect = this.flow.collect(resumableSettingsAction, completion);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            default: {
                // Any index other than 0 to 6 lands here.
                ResumableSettingsAction resumableSettingsAction = new ResumableSettingsAction(collector, 22);
                Object collect = this.flow.collect(resumableSettingsAction, completion);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
        }
    }
}
