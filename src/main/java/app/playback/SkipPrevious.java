package app.playback;

import app.playback3.QueueCommand;

/**
 * Moves to the previous item, or back to the start of the current one. One shared instance; it has no state.
 */
public final class SkipPrevious implements QueueCommand {
    public static final SkipPrevious INSTANCE = new SkipPrevious();

    private SkipPrevious() {
    }

    @Override
    public String toString() {
        return "SkipPrevious";
    }
}
