package app.playback;

import app.playback3.QueueCommand;

/**
 * Moves to the next item of the queue. One shared instance; it has no state.
 */
public final class SkipNext implements QueueCommand {
    public static final SkipNext INSTANCE = new SkipNext();

    private SkipNext() {
    }

    @Override
    public String toString() {
        return "SkipNext";
    }
}
