/*
 * Holds the paused state of a suspending enqueueTrack call on a SuspendHost. Besides label and
 * result, it keeps the Track and PlayQueue that the call carries across a pause.
 */
package app.playback2;

import app.checks.PlayQueue;

import app.dispatch2.Track;

import app.suspend.SuspendHost;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueueSuspend extends ContinuationImpl {
    public final SuspendHost this$0;
    public Track track;
    public int label;
    public PlayQueue queue;
    public Object result;

    public QueueSuspend(SuspendHost suspendControl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = suspendControl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label lets enqueueTrack tell a resume apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        SuspendHost suspendControl = this.this$0;
        return suspendControl.enqueueTrack(null, this);
    }
}
