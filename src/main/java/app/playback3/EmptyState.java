package app.playback3;

/**
 * The queue ran empty, so there is nothing left to play. One shared instance; it has no state.
 */
public final class EmptyState implements ExecutionResult {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
