package app.playback3;

public final class PlayerPrepareState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public int index;
    public kotlinx.coroutines.DisposableHandle holder;
    public PendingRequest request;
    public Object result;
    public Object value;
    public final PlayerController controller;

    public PlayerPrepareState(PlayerController controller, kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        super(cont);

        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        value = obj;

        // Sets the sign bit of flags, then calls runQueue again with this object as the
        // continuation.
        flags |= Integer.MIN_VALUE;

        return PlayerController.runQueue(
                controller,
                this
        );
    }
}
