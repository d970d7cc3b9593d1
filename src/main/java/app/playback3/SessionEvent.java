package app.playback3;

/**
 * An event of the session lifecycle: a session attached, detached, or its state changed.
 */
public interface SessionEvent {
}
