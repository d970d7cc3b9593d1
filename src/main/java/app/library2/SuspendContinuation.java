/*
 * Continuation frame for a suspended deletePlaylist call. fragment and label keep the call's state
 * across the suspension, and invokeSuspend stores the resumed value and calls deletePlaylist again
 * with this frame.
 */
package app.library2;

public final class SuspendContinuation extends app.suspend.ContinuationFrame {
    public app.fragmenthost.AlbumFragmentHost fragment;
    public Object result;
    public int label;

    public SuspendContinuation(final app.continuation.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks the suspended call as resuming
        this.label |= Integer.MIN_VALUE;
        return app.util.AppUtils.deletePlaylist(null, null, this);
    }
}
