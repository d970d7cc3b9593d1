package state;

import app.media.MediaMetadata;

/**
 * The item is paused and can resume where it stopped.
 */
public final class Paused extends PlaybackState {

    public Paused(MediaMetadata item) {
        super(item);
    }
}
