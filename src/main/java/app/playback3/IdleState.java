package app.playback3;

/**
 * The player went idle: nothing is loaded any more. One shared instance; it has no state.
 */
public final class IdleState implements ExecutionResult {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
