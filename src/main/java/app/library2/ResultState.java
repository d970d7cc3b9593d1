package app.library2;

/**
 * What the song tag editor's view model reports once: the save went through (library.TagsSaved),
 * it failed (FailureResult), or the song is gone (SongUnavailableState).
 */
public interface ResultState {
}
