/*
 * Continuation frame for PlaybackCoordinator.processEvent, holding the response, the queue item
 * and the event while the call is suspended.
 */
package app.playback3;

import app.dispatch2.PlaybackQueue;

public final class ServiceResumeState extends hb.c_2 {
    public int flags;
    public QueueResponse response;
    public PlaybackQueue item;
    public CoordinatorEvent event;
    public Object value;
    public final PlaybackCoordinator coordinator;

    public ServiceResumeState(PlaybackCoordinator coordinator, hb.c_2 cont) {
        super(cont);

        this.coordinator = coordinator;
    }

    @Override
    public final Object s(Object obj) {
        value = obj;

        // Sets the sign bit of flags after storing the resumed value, then re-enters processEvent
        // with this frame.
        flags |= Integer.MIN_VALUE;

        return PlaybackCoordinator.processEvent(
                coordinator,
                null,
                this
        );
    }
}
