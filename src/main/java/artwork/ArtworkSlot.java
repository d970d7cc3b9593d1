package artwork;

/**
 * The bitmap the player artwork view shows now, kept so the one it replaces can be recycled once
 * the new one is on screen (PlaybackTask kind 11).
 */
public final class ArtworkSlot {
    public Object value;
}
