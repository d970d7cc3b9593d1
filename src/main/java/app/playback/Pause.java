package app.playback;

import app.playback3.QueueCommand;

/**
 * Pauses playback, keeping the position. One shared instance; it has no state.
 */
public final class Pause implements QueueCommand {
    public static final Pause INSTANCE = new Pause();

    private Pause() {
    }

    @Override
    public String toString() {
        return "Pause";
    }
}
