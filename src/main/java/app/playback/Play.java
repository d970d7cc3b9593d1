package app.playback;

import app.playback3.QueueCommand;

/**
 * Starts or resumes playback of the current item. One shared instance; it has no state.
 */
public final class Play implements QueueCommand {
    public static final Play INSTANCE = new Play();

    private Play() {
    }

    @Override
    public String toString() {
        return "Play";
    }
}
