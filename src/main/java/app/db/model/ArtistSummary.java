/*
 * Wraps an ArtistEntity together with album and song counts and an optional media-store artist id.
 * equals and hashCode delegate to the nested entity's own equals and hashCode before looking at
 * the counts. Two summaries therefore match only when their nested artist rows match field for
 * field. toString embeds the nested entity's own toString text.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import app.songdelete.ColorHelper;

public final class ArtistSummary {
    public final ArtistEntity artist;
    public final int albumCount;
    public final int songCount;
    /**
     * Boxed, so it may be null, and hashCode maps a null value to 0.
     */
    public final Long mediaStoreArtistId;

    public ArtistSummary(ArtistEntity artist, int albumCount, int songCount, Long mediaStoreArtistId) {
        this.artist = artist;
        this.albumCount = albumCount;
        this.songCount = songCount;
        this.mediaStoreArtistId = mediaStoreArtistId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ArtistSummary) {
                ArtistSummary artistSummary = (ArtistSummary) obj;
                // artist is dereferenced without a null check, so it must be non-null for equals
                // and hashCode. The counts compare as plain ints.
                if (this.artist.equals(artistSummary.artist)
                        && this.albumCount == artistSummary.albumCount
                        && this.songCount == artistSummary.songCount
                        && NullSafeEquals.areEqual(this.mediaStoreArtistId, artistSummary.mediaStoreArtistId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from artist.hashCode() * 31, then folds in albumCount and then songCount with the
        // constant 31. The media-store id hash is added last without scaling.
        int countsHash = ColorHelper.addIntHash(this.songCount,
                ColorHelper.addIntHash(this.albumCount, this.artist.hashCode() * 31, 31), 31);
        Long mediaStoreArtistId = this.mediaStoreArtistId;
        int hashCode;
        if (mediaStoreArtistId == null) hashCode = 0;
        else hashCode = mediaStoreArtistId.hashCode();
        return countsHash + hashCode;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ArtistSummary(artist=");
        builder.append(this.artist);
        builder.append(", albumCount=");
        builder.append(this.albumCount);
        builder.append(", songCount=");
        builder.append(this.songCount);
        builder.append(", mediaStoreArtistId=");
        builder.append(this.mediaStoreArtistId);
        builder.append(")");
        return builder.toString();
    }
}
