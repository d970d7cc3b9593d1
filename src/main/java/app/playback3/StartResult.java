package app.playback3;

/**
 * What the engine reports about a transition it was asked to start: started, completed, failed or faded out.
 */
public interface StartResult {
}
