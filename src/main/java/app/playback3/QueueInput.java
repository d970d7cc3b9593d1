package app.playback3;

/**
 * An input of the queue player's single event loop: a command, an engine event or a resolved start position.
 */
public interface QueueInput {
}
