package app.lyrics;

/** The picked file could not be read. */
public final class ImportFailed implements LyricsFileResult {
    public static final ImportFailed INSTANCE = new ImportFailed();

    private ImportFailed() {
    }

    @Override
    public String toString() {
        return "ReadFailed";
    }
}
