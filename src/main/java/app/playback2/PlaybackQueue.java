package app.playback2;

/**
 * The outcome of loading a playback queue; {@link FailedResult} is the case that carries the
 * message shown for a failed load.
 */
public interface PlaybackQueue {
}
