package app.playback3;

public final class PlayerLoadState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public kotlinx.coroutines.CompletableDeferred state;
    public long timeoutMs;
    public Object value;
    public final PlayerController controller;

    public PlayerLoadState(PlayerController controller, kotlin.coroutines.Continuation cont) {
        super(cont);

        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        value = obj;

        // Sets the sign bit of flags and calls submitRequest again with this object as the
        // continuation.
        flags |= Integer.MIN_VALUE;

        return controller.submitRequest(
                null,
                0L,
                null,
                this
        );
    }
}
