/*
 * Holds one resolved audio track: its URI, display title and artist, duration in milliseconds,
 * MIME type and display name. AudioPlayerViewModel keeps it as currentTrack, plays its URI and
 * reads its title, artist, display name and duration when it builds UI states.
 */
package app.audio;

import android.net.Uri;

import app.lang.NullSafeEquals;
import app.util.HashBuilder;

public final class ExternalPlaybackItem {
    public final String artist;
    public final String displayName;
    public final long durationMs;
    public final String mimeType;
    public final String title;
    public final Uri uri;

    public ExternalPlaybackItem(Uri uri, String title, String artist, long durationMs, String mimeType, String displayName) {
        // The URI is the only null-checked field; getClass() throws NullPointerException if it is
        // null.
        uri.getClass();
        this.uri = uri;
        this.title = title;
        this.artist = artist;
        this.durationMs = durationMs;
        this.mimeType = mimeType;
        this.displayName = displayName;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof ExternalPlaybackItem)) {
            ExternalPlaybackItem externalPlaybackItem = (ExternalPlaybackItem) other;
            // title and artist are compared with equals directly, so they must be non-null; the
            // library path in handleEvent always fills both through its fallbacks.
            return NullSafeEquals.areEqual(this.uri, externalPlaybackItem.uri) && this.title.equals(externalPlaybackItem.title) && this.artist.equals(externalPlaybackItem.artist) && this.durationMs == externalPlaybackItem.durationMs && NullSafeEquals.areEqual(this.mimeType, externalPlaybackItem.mimeType) && NullSafeEquals.areEqual(this.displayName, externalPlaybackItem.displayName);
        }
        return false;
    }

    public final int hashCode() {
        // 961 = 31 * 31: the always-null artwork slot adds nothing but one more multiplication.
        int base = HashBuilder.hashLong(HashBuilder.hashString(HashBuilder.hashString(this.uri.hashCode() * 31, 31, this.title), 31, this.artist), 961, this.durationMs);
        String mimeType = this.mimeType;
        // Nullable mimeType and displayName add 0 when absent, matching the null-tolerant checks
        // in equals.
        int withMimeType = (base + (mimeType == null ? 0 : mimeType.hashCode())) * 31;
        String displayName = this.displayName;
        return withMimeType + (displayName != null ? displayName.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ExternalPlaybackItem(uri=");
        sb.append(this.uri);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", artist=");
        sb.append(this.artist);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        // The printed artworkUri is fixed text, not a field of this class.
        HashBuilder.appendFields(sb, ", artworkUri=null, mimeType=", this.mimeType, ", displayName=", this.displayName);
        return sb.append(")").toString();
    }
}
