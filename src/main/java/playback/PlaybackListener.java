package playback;

/**
 * What a player backend tells about its player once it is prepared: playback started, reached the
 * end, or failed. Calls come from the backend's worker thread.
 */
public interface PlaybackListener {
    void onPlaybackStarted();

    void onPlaybackComplete();

    void onPlaybackError(Exception error);
}
