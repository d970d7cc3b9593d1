package app.qualedor;

/**
 * What reading a picked lyrics file gave: LyricsWithName, LyricsTooLargeMarker,
 * UnsupportedLyricsFormat or LyricsReadFailed.
 */
public interface LyricsLoadResult {
}
