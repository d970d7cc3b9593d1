package state;

import app.media.MediaMetadata;

/**
 * Playback of the item was stopped; playing again starts it over.
 */
public final class Stopped extends PlaybackState {

    public Stopped(MediaMetadata item) {
        super(item);
    }
}
