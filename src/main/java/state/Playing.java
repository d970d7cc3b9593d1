package state;

import app.media.MediaMetadata;

/**
 * The item is playing.
 */
public final class Playing extends PlaybackState {

    public Playing(MediaMetadata item) {
        super(item);
    }
}
