/*
 * Boolean check that the state's volatile playbackPosition equals the requestId of a given action;
 * both modes compare the same two values.
 */
package app.player;

import app.playback3.QueueExecutionAction;

public final class PlaybackPositionCheck implements kotlin.jvm.functions.Function0 {
    public final BackendState state;
    public final QueueExecutionAction item;
    public final int mode;

    public PlaybackPositionCheck(BackendState state, QueueExecutionAction item, int mode) {
        this.mode = mode;
        this.state = state;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            default:
                // This is plain equality: any other value, higher or lower, gives false.
                return Boolean.valueOf(this.state.playbackPosition == this.item.requestId);
            case 0:
                return Boolean.valueOf(this.state.playbackPosition == this.item.requestId);
        }
    }
}
