package app.playback3;

public final class PlayerReleaseState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public Object value;
    public final PlayerController controller;

    public PlayerReleaseState(PlayerController controller, kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        super(cont);

        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        value = obj;

        // Sets the sign bit of flags and calls editRequest again with this object as the
        // continuation.
        flags |= Integer.MIN_VALUE;

        return controller.editRequest(
                null,
                this
        );
    }
}
