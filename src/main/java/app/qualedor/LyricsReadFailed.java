package app.qualedor;

/** The picked file could not be opened or read. */
public final class LyricsReadFailed implements LyricsLoadResult {
    public static final LyricsReadFailed INSTANCE = new LyricsReadFailed();

    private LyricsReadFailed() {
    }

    @Override
    public String toString() {
        return "ReadFailed";
    }
}
