package app.playback3;

/**
 * Playback part of a queue replacement that leaves playback as it is. One shared instance; it has no state.
 */
public final class PureEdit implements PlaybackCommand {
    public static final PureEdit INSTANCE = new PureEdit();

    private PureEdit() {
    }

    @Override
    public String toString() {
        return "PureEdit";
    }
}
