/*
 * Emits from an array of flows by handing them, the collector and the continuation to gc.c_2.a,
 * together with a FlowArrayFactory and a ListMergeSuspend built for the same mode.
 */
package app.library;

public final class BackendLink implements fc.h_2 {

    public final fc.h_2[] steps;

    public BackendLink(fc.h_2[] flows, int index) {
        super();
        this.index = index;
        this.steps = flows;
    }

    public final int index;

    @Override
    public final Object d(final fc.i_2 flowCollector, fb.c_2 continuation) {
        Object obj;
        // Index 0 and every other index differ only in the mode number, 0 or 1, given to
        // FlowArrayFactory and ListMergeSuspend. A COROUTINE_SUSPENDED result is returned as is so
        // the caller suspends; any other result yields Unit.
        switch (this.index) {
            case 0:
                Object combine = gc.c_2.a(continuation, flowCollector, new FlowArrayFactory(0, this.steps), new ListMergeSuspend(3, null, 0), this.steps);
                obj = gb.a_2.COROUTINE_SUSPENDED;
                if (combine == obj) {
                    return combine;
                }
                return kotlin.Unit.INSTANCE;
            default:
                Object combine2 = gc.c_2.a(continuation, flowCollector, new FlowArrayFactory(1, this.steps), new ListMergeSuspend(3, null, 1), this.steps);
                obj = gb.a_2.COROUTINE_SUSPENDED;
                if (combine2 == obj) {
                    return combine2;
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
