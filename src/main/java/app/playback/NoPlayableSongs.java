package app.playback;

/**
 * No song of the queue could be played. One shared instance; it has no state.
 */
public final class NoPlayableSongs extends PlaybackError {
    public static final NoPlayableSongs INSTANCE = new NoPlayableSongs();

    private NoPlayableSongs() {
    }

    @Override
    public String toString() {
        return "NoPlayableSongs";
    }
}
