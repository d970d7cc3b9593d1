package app.playback3;

public final class ServiceStopState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public kotlinx.coroutines.CompletableDeferred state;
    public Object value;
    public final PlaybackCoordinator coordinator;

    public ServiceStopState(PlaybackCoordinator coordinator, kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        super(cont);

        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        value = obj;

        // Sets only the sign bit of flags, then calls awaitCommand again with null and 0
        // arguments.
        flags |= Integer.MIN_VALUE;

        return coordinator.awaitCommand(
                null,
                0L,
                this
        );
    }
}
