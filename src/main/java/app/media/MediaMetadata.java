/*
 * Holds one queue item as an immutable value. equals, hashCode and toString each cover all ten
 * fields, so two items built from the same stored row compare equal and hash alike.
 */
package app.media;

import android.net.Uri;

import java.util.Objects;

/**
 * One item of the playback queue as the player uses it (PlaybackItemEntity.toMediaMetadata makes
 * it from the stored row): what to open (uri, path), what to show (title, artist, album,
 * artwork), the library song it came from, if any, and its queue id.
 */
public final class MediaMetadata {
    public final long durationMs;
    public final Uri uri;
    public final Uri artworkUri;
    /**
     * Boxed so it can be null for an item with no library song; equals treats two nulls as equal.
     */
    public final Long songId;
    public final String mediaId;
    public final String path;
    public final String title;
    public final String artist;
    public final String album;
    public final MediaKind kind;

    public MediaMetadata(long durationMs, Uri uri, Uri artworkUri, Long songId, String mediaId, String path, String title, String artist, String album, MediaKind kind) {
        this.durationMs = durationMs;
        this.uri = uri;
        this.artworkUri = artworkUri;
        this.songId = songId;
        this.mediaId = mediaId;
        this.path = path;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // This also rejects null, so equals(null) returns false. The class is final, so this check
        // stays symmetric.
        if (!(other instanceof MediaMetadata)) {
            return false;
        }
        MediaMetadata that = (MediaMetadata) other;
        // durationMs is compared as a primitive and kind by identity, which holds for an enum. All
        // other fields go through Objects.equals, so null matches only null.
        return durationMs == that.durationMs && Objects.equals(uri, that.uri) && Objects.equals(artworkUri, that.artworkUri)
                && Objects.equals(songId, that.songId) && Objects.equals(mediaId, that.mediaId) && Objects.equals(path, that.path)
                && Objects.equals(title, that.title) && Objects.equals(artist, that.artist) && Objects.equals(album, that.album)
                && kind == that.kind;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal items share a hash. A null field contributes 0,
        // and durationMs is boxed.
        return Objects.hash(durationMs, uri, artworkUri, songId, mediaId, path, title, artist, album, kind);
    }

    @Override
    public String toString() {
        return "MediaMetadata(durationMs=" + durationMs + ", uri=" + uri + ", artworkUri=" + artworkUri + ", songId=" + songId
                + ", mediaId=" + mediaId + ", path=" + path + ", title=" + title + ", artist=" + artist + ", album=" + album
                + ", kind=" + kind + ")";
    }
}
