package app.playback3;

/**
 * Loads the last saved queue into the player without starting playback. One shared instance; it has no state.
 */
public final class RestoreQueue implements QueueCommand {
    public static final RestoreQueue INSTANCE = new RestoreQueue();

    private RestoreQueue() {
    }

    @Override
    public String toString() {
        return "RestoreQueue";
    }
}
