package app.playback3;

/**
 * Leaves shuffle and plays the queue in its original order again. One shared instance; it has no state.
 */
public final class ResetSequential implements QueueCommand {
    public static final ResetSequential INSTANCE = new ResetSequential();

    private ResetSequential() {
    }

    @Override
    public String toString() {
        return "ResetSequential";
    }
}
