package app.lyrics;

/**
 * What the lyrics panel shows: LyricsNoSong, LyricsLoading, LyricsEmpty, LyricsError or
 * LyricsLoaded.
 */
public interface LyricsState {
}
