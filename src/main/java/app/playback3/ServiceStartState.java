/*
 * Continuation frame for PlaybackCoordinator.releaseAfterDelay, holding only its flags and the
 * resumed value.
 */
package app.playback3;

public final class ServiceStartState extends hb.c_2 {
    public int flags;
    public Object value;
    public final PlaybackCoordinator coordinator;

    public ServiceStartState(PlaybackCoordinator coordinator, hb.c_2 cont) {
        super(cont);

        this.coordinator = coordinator;
    }

    @Override
    public final Object s(Object obj) {
        value = obj;

        // Sets the sign bit of flags, then re-enters releaseAfterDelay with this frame.
        flags |= Integer.MIN_VALUE;

        return coordinator.releaseAfterDelay(
                this
        );
    }
}
