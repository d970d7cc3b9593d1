/*
 * Holds resume state for the sheet's static queue-loading routine. Its adapter and state fields
 * give that routine slots for an adapter and a queue snapshot. On resume it records the value,
 * marks label and calls loadQueue with the fragment and itself.
 */
package app.musicqueue;

import app.coroutine.ContextualContinuation;
import app.dispatch2.QueueSnapshot;

public final class PlayQueueStateContinuation extends ContextualContinuation {

    public int label;

    public QueueAdapter adapter;

    public QueueSnapshot state;

    public Object result;

    public final PlayQueueBottomSheet fragment;

    public PlayQueueStateContinuation(
            final PlayQueueBottomSheet fragment,
            final ContextualContinuation $continuation
    ) {
        super($continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayQueueBottomSheet.loadQueue(fragment, this);
    }
}
