/*
 * Immutable record of one playable item: a playback id, an optional song id, media and artwork
 * URIs, a file path, tag text, a duration in milliseconds and a MediaKind. toMediaMetadata passes
 * the same ten values on to MediaMetadata. equals, hashCode and toString give value semantics over
 * all ten fields.
 */
package app.db.model;

import android.net.Uri;
import app.lang.NullSafeEquals;
import app.media.MediaKind;
import app.media.MediaMetadata;
import app.support.HashBuilder;

public final class PlaybackItemEntity {

    public final String playbackId;

    /**
     * Nullable. equals and hashCode treat a missing song id as its own value rather than failing.
     */
    public final Long songId;

    public final Uri mediaUri;

    public final String path;

    public final String title;

    public final String artist;

    public final String album;

    public final long durationMs;

    public final Uri artworkUri;

    public final MediaKind sourceType;

    /**
     * Parameters come in a different order from the field declarations (duration and URIs first),
     * so callers must follow this signature, not the field order.
     */
    public PlaybackItemEntity(long durationMs, Uri mediaUri, Uri artworkUri, Long songId, String playbackId, String path, String title, String artist, String album, MediaKind sourceType) {
        this.playbackId = playbackId;
        this.songId = songId;
        this.mediaUri = mediaUri;
        this.path = path;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.durationMs = durationMs;
        this.artworkUri = artworkUri;
        this.sourceType = sourceType;
    }

    public final MediaMetadata toMediaMetadata() {
        // Arguments follow the constructor's order exactly, so the metadata carries the same
        // values unchanged.
        return new MediaMetadata(durationMs, mediaUri, artworkUri, songId, playbackId, path, title, artist, album, sourceType);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaybackItemEntity)) {
            return false;
        }
        PlaybackItemEntity playbackItemEntity = (PlaybackItemEntity) o;
        // mediaUri is compared with its own equals rather than null-safely, so it must be non-null
        // on this entity. The other object fields accept null on either side.
        return NullSafeEquals.equal(playbackId, playbackItemEntity.playbackId) && NullSafeEquals.equal(songId, playbackItemEntity.songId) && mediaUri.equals(playbackItemEntity.mediaUri) && NullSafeEquals.equal(path, playbackItemEntity.path) && NullSafeEquals.equal(title, playbackItemEntity.title) && NullSafeEquals.equal(artist, playbackItemEntity.artist) && NullSafeEquals.equal(album, playbackItemEntity.album) && durationMs == playbackItemEntity.durationMs && NullSafeEquals.equal(artworkUri, playbackItemEntity.artworkUri) && sourceType == playbackItemEntity.sourceType;
    }

    @Override
    public final int hashCode() {
        // playbackId, mediaUri and sourceType are dereferenced directly, so all three must be
        // non-null. songId, path and artworkUri add 0 when null. Fields are folded with factor 31
        // in the order equals checks them.
        int hash = playbackId.hashCode();
        Long id = songId;
        int partial = ((hash * 31) + (id != null ? id.hashCode() : 0)) * 31;
        int uriHash = mediaUri.hashCode();
        String pathValue = path;
        int combined = HashBuilder.appendLong(HashBuilder.appendString(HashBuilder.appendString(HashBuilder.appendString(((partial + uriHash) * 31 + (pathValue != null ? pathValue.hashCode() : 0)) * 31, 31, title), 31, artist), 31, album), 31, durationMs);
        Uri uri = artworkUri;
        return ((combined + (uri != null ? uri.hashCode() : 0)) * 31) + sourceType.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlaybackItemEntity(playbackId=");
        sb.append(playbackId);
        sb.append(", songId=");
        sb.append(songId);
        sb.append(", mediaUri=");
        sb.append(mediaUri);
        sb.append(", path=");
        sb.append(path);
        sb.append(", title=");
        // One helper call appends title, the artist label, artist and the album label, keeping the
        // same field order as the other appends.
        HashBuilder.appendFields(sb, title, ", artist=", artist, ", album=");
        sb.append(album);
        sb.append(", durationMs=");
        sb.append(durationMs);
        sb.append(", artworkUri=");
        sb.append(artworkUri);
        sb.append(", sourceType=");
        sb.append(sourceType);
        sb.append(")");
        return sb.toString();
    }
}
