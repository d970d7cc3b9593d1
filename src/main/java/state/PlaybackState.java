package state;

import app.media.MediaMetadata;

/**
 * What the player is doing, as the media session, the notification and the widgets show it. Each
 * state carries the current item, or null where there is none.
 */
public abstract class PlaybackState {
    public final MediaMetadata item;

    protected PlaybackState(MediaMetadata item) {
        this.item = item;
    }

    public final MediaMetadata getItem() {
        return item;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other != null && other.getClass() == getClass()
                && kotlin.jvm.internal.Intrinsics.areEqual(item, ((PlaybackState) other).item);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + (item == null ? 0 : item.hashCode());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(item=" + item + ")";
    }
}
