package app.playback;

/**
 * A playback failure the user is told about: the connection emits it on its events and a toast
 * names it.
 */
public abstract class PlaybackError {
}
