/*
 * Holds the paused state of a suspending browseLibrary call on a SuspendHost. Each resume stores
 * the incoming value and re-enters browseLibrary with this object.
 */
package app.playback2;

import app.suspend.SuspendHost;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LibrarySuspend extends ContinuationImpl {
    public final SuspendHost this$0;
    public int label;
    public Object result;

    public LibrarySuspend(SuspendHost suspendControl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = suspendControl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label lets the re-entered browseLibrary tell a resume apart from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        SuspendHost suspendControl = this.this$0;
        return suspendControl.browseLibrary(null, this);
    }
}
