package app.playback3;

/**
 * An event the coordinator posts to its own loop: a transition becoming ready or starting, or a failed save.
 */
public interface InternalEvent {
}
