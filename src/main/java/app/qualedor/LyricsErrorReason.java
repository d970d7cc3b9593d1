/*
 * Reasons a lyrics load or save can fail, carried by LyricsErrorResult.
 */
package app.qualedor;

public enum LyricsErrorReason {
    READ_FAILED,
    UNSUPPORTED_FILE,
    TOO_LARGE,
    MISSING_SONG_ID,
    INVALID_FORMAT,
    SAVE_FAILED
}
