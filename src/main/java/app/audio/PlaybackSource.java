package app.audio;

/**
 * What the external player is asked to show: a track to play (Playable, LibraryCandidate) or a
 * failure (ErrorEvent); AudioPlayerViewModel.handleEvent takes it.
 */
public interface PlaybackSource {
}
