package state;

import app.media.MediaMetadata;

/**
 * Nothing is playing. The item, if any, is loaded but not prepared; INSTANCE is the idle state with no item.
 */
public final class Idle extends PlaybackState {
    public static final Idle INSTANCE = new Idle(null);

    public Idle(MediaMetadata item) {
        super(item);
    }
}
