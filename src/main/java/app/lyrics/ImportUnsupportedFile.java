package app.lyrics;

/** The picked file is neither .lrc nor .txt. */
public final class ImportUnsupportedFile implements LyricsFileResult {
    public static final ImportUnsupportedFile INSTANCE = new ImportUnsupportedFile();

    private ImportUnsupportedFile() {
    }

    @Override
    public String toString() {
        return "UnsupportedFile";
    }
}
