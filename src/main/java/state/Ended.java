package state;

import app.media.MediaMetadata;

/**
 * The queue played to its end; INSTANCE is the ended state with no item.
 */
public final class Ended extends PlaybackState {
    public static final Ended INSTANCE = new Ended(null);

    public Ended(MediaMetadata item) {
        super(item);
    }
}
