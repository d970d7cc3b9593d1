package app.playback3;

/**
 * The answer to a queue request: accepted with the queue revision, or rejected with a reason.
 */
public interface QueueResponse {
}
