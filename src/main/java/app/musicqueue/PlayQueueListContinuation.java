/*
 * Holds resume state for building the queue's item list. On resume it saves the delivered value,
 * marks label with the sign bit and calls buildQueueItems again with a null first argument and
 * itself. The items field gives the routine a place to keep a list.
 */
package app.musicqueue;

import app.coroutine.ContextualContinuation;

import java.util.ArrayList;

public final class PlayQueueListContinuation extends ContextualContinuation {

    public Object result;

    public int label;

    public ArrayList items;

    public final PlayQueueBottomSheet fragment;

    public PlayQueueListContinuation(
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
        final var basicSheetHelper = PlayQueueBottomSheet.defaultFactory;
        return fragment.buildQueueItems(null, this);
    }
}
