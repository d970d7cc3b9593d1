package app.player;

/**
 * Operations shared by playback backends; they are declared on PlaybackEngine.
 */
public interface PlayerEngine extends PlaybackEngine {
}
