/*
 * Value object pairing a track's metadata with whether it is a newly started playback item and an
 * optional artwork request key; equals, hashCode and toString all cover the three fields.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

import app.media.MediaMetadata;

import text.HashUtil;

import util.HashBuilder;

public final class NowPlayingItem {

    public final MediaMetadata item;
    public final boolean isNewPlaybackItem;
    public final String artworkRequestKey;

    public NowPlayingItem(MediaMetadata item, boolean isNewPlaybackItem, String artworkRequestKey) {
        this.item = item;
        this.isNewPlaybackItem = isNewPlaybackItem;
        this.artworkRequestKey = artworkRequestKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NowPlayingItem) {
                NowPlayingItem other = (NowPlayingItem) obj;
                // artworkRequestKey may be null, so it is compared with a null-aware check, while
                // item is dereferenced directly and must not be null.
                if (this.item.equals(other.item) && this.isNewPlaybackItem == other.isNewPlaybackItem && Intrinsics.areEqual(this.artworkRequestKey, other.artworkRequestKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int mix = HashBuilder.mix(this.item.hashCode() * 31, 31, this.isNewPlaybackItem);
        String key = this.artworkRequestKey;
        // A null key adds 0 to the hash, consistent with equals treating two null keys as equal.
        return mix + (key == null ? 0 : key.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Item(item=");
        builder.append(this.item);
        builder.append(", isNewPlaybackItem=");
        builder.append(this.isNewPlaybackItem);
        builder.append(", artworkRequestKey=");
        return HashUtil.appendValue(builder, this.artworkRequestKey, ")");
    }
}
