package app.playback3;

/**
 * Turns the player's filter preference off. One shared instance; it has no state.
 */
public final class DisableCommand implements QueueCommand {
    public static final DisableCommand INSTANCE = new DisableCommand();

    private DisableCommand() {
    }

    @Override
    public String toString() {
        return "Disable";
    }
}
