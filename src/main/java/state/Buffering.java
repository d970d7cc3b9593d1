package state;

import app.media.MediaMetadata;

/**
 * The item is being prepared or is waiting for data.
 */
public final class Buffering extends PlaybackState {

    public Buffering(MediaMetadata item) {
        super(item);
    }
}
