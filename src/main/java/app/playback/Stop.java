package app.playback;

import app.playback3.QueueCommand;

/**
 * Stops playback and ends the session. One shared instance; it has no state.
 */
public final class Stop implements QueueCommand {
    public static final Stop INSTANCE = new Stop();

    private Stop() {
    }

    @Override
    public String toString() {
        return "Stop";
    }
}
