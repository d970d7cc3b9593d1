package app.playback3;

/**
 * A request to the queue player: transport controls, seeks and queue edits. The player and the
 * session controller tell the commands apart by their classes.
 */
public interface QueueCommand {
}
