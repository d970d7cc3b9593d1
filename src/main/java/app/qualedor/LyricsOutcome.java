/*
 * Closed set of lyrics outcomes: empty, loaded or error, each tied to a song target.
 */
package app.qualedor;

public sealed interface LyricsOutcome permits EmptyLyricsResult, LoadedLyrics, LyricsErrorResult {
    SongLyricsTarget getTarget();
}
