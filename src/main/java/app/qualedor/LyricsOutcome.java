package app.qualedor;

/**
 * Every outcome carries the song it refers to.
 */
public interface LyricsOutcome {
    SongLyricsTarget getTarget();
}
