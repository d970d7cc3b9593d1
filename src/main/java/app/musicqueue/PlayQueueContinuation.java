/*
 * Holds resume state for the sheet's suspending repeat-mode update. On resume it stores the
 * delivered value, sets the sign bit of label and calls updateRepeatMode again with itself.
 */
package app.musicqueue;

import app.coroutine.ContextualContinuation;

public final class PlayQueueContinuation extends ContextualContinuation {

    public boolean flag;

    public Object result;

    public int label;

    public final PlayQueueBottomSheet fragment;

    public PlayQueueContinuation(
            final PlayQueueBottomSheet fragment,
            final ContextualContinuation $continuation
    ) {
        super($continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // Following the Kotlin suspend state-machine convention, the sign bit marks this call as a
        // resumption rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return fragment.updateRepeatMode(this);
    }
}
