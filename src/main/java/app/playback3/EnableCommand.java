package app.playback3;

/**
 * Turns the player's filter preference on. One shared instance; it has no state.
 */
public final class EnableCommand implements QueueCommand {
    public static final EnableCommand INSTANCE = new EnableCommand();

    private EnableCommand() {
    }

    @Override
    public String toString() {
        return "Enable";
    }
}
