package app.playback3;

public final class ServiceStartState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public Object value;
    public final PlaybackCoordinator coordinator;

    public ServiceStartState(PlaybackCoordinator coordinator, kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        super(cont);

        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        value = obj;

        // Sets the sign bit of flags and calls releaseAfterDelay again with this object.
        flags |= Integer.MIN_VALUE;

        return coordinator.releaseAfterDelay(
                this
        );
    }
}
