package app.playback3;

/**
 * An operation the coordinator asks the engine to run for one queue execution: prepare, seek, speed, volume.
 */
public interface QueueOperation {
}
