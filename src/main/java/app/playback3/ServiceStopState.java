/*
 * Continuation frame for PlaybackCoordinator.awaitCommand, keeping its state object across
 * suspension.
 */
package app.playback3;

public final class ServiceStopState extends hb.c_2 {
    public int flags;
    public cc.n_2 state;
    public Object value;
    public final PlaybackCoordinator coordinator;

    public ServiceStopState(PlaybackCoordinator coordinator, hb.c_2 cont) {
        super(cont);

        this.coordinator = coordinator;
    }

    @Override
    public final Object s(Object obj) {
        value = obj;

        // Sets the sign bit of flags after storing the resumed value, then re-enters awaitCommand
        // with this frame.
        flags |= Integer.MIN_VALUE;

        return coordinator.awaitCommand(
                null,
                0L,
                this
        );
    }
}
