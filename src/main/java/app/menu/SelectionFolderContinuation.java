/*
 * Continuation for SuspendDispatcher.dispatch: on each resume it records the result, sets the top
 * bit of label and calls dispatch again with itself, passing null as the first argument.
 */
package app.menu;

import callbacks.ResumeCallback;
import app.coroutine.ContextualContinuation;
import app.artist.SuspendDispatcher;

public final class SelectionFolderContinuation extends ContextualContinuation {
    public Object result;
    public int label;
    public final SuspendDispatcher source;

    public SelectionFolderContinuation(SuspendDispatcher dispatcher, ResumeCallback completion) {
        super(completion);
        this.source = dispatcher;
    }

    @Override // app.coroutine.ContextualContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.dispatch(null, this);
    }
}
