package app.playback3;

/**
 * The outcome of preparing or seeking one execution: prepared at a position, or failed.
 */
public interface PrepareResult {
}
