package app.playback3;

/**
 * Turns shuffle on when it is off and off when it is on. One shared instance; it has no state.
 */
public final class ToggleShuffle implements QueueCommand {
    public static final ToggleShuffle INSTANCE = new ToggleShuffle();

    private ToggleShuffle() {
    }

    @Override
    public String toString() {
        return "ToggleShuffle";
    }
}
