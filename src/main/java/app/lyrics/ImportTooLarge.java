package app.lyrics;

/** The picked file is over the size limit. */
public final class ImportTooLarge implements LyricsFileResult {
    public static final ImportTooLarge INSTANCE = new ImportTooLarge();

    private ImportTooLarge() {
    }

    @Override
    public String toString() {
        return "TooLarge";
    }
}
