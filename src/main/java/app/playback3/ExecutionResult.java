package app.playback3;

/**
 * A message from the running execution that observers turn into user-visible events: a failure, a missing source, a failed seek, or the player becoming idle or empty.
 */
public interface ExecutionResult {
}
