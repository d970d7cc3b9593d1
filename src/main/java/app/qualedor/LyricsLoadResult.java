package app.qualedor;

/**
 * What reading a picked lyrics file gave: LyricsWithName, LyricsTooLargeMarker,
 * UnsupportedLyricsFormat or LyricsReadFailed.
 */
public sealed interface LyricsLoadResult permits LyricsWithName, LyricsTooLargeMarker, UnsupportedLyricsFormat, LyricsReadFailed {
}
