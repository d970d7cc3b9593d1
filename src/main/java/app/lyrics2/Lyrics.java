package app.lyrics2;

/**
 * What LyricsParser.parse makes of a text: TimedLyrics, PlainLyrics, EmptyLyrics, or InvalidLyrics
 * when parsing failed.
 */
public interface Lyrics {
}
