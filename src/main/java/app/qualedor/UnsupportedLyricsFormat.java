package app.qualedor;

/** The picked file's extension is not one of LyricsFormats.supportedExtensions. */
public final class UnsupportedLyricsFormat implements LyricsLoadResult {
    public static final UnsupportedLyricsFormat INSTANCE = new UnsupportedLyricsFormat();

    private UnsupportedLyricsFormat() {
    }

    @Override
    public String toString() {
        return "UnsupportedFile";
    }
}
