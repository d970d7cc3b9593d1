package app.lyrics;

/**
 * What the import flow sent back for a picked lyrics file: its text (LyricsReadSuccess), or why
 * there is none.
 */
public sealed interface LyricsFileResult permits LyricsReadSuccess, ImportFailed, ImportTooLarge, ImportUnsupportedFile {
}
