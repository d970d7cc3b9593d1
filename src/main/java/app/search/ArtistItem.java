/*
 * Immutable search result row pairing an artist summary with a stable id and the query that found
 * it; equality and hashing cover all three fields, and view type 5 sets artist rows apart from the
 * other item kinds here.
 */
package app.search;

import app.db.model.ArtistSummary;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistItem implements SearchItem {
    public final String stableId;
    public final ArtistSummary artist;
    public final String query;

    public ArtistItem(String stableId, ArtistSummary artist, String query) {
        this.stableId = stableId;
        this.artist = artist;
        this.query = query;
    }

    @Override
    public String getStableId() {
        return this.stableId;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Identity short-circuits first; otherwise stableId and artist are compared with
            // equals, which needs them non-null, while query goes through a null-tolerant
            // comparison.
            return (other instanceof ArtistItem) && this.stableId.equals(((ArtistItem) other).stableId) && this.artist.equals(((ArtistItem) other).artist) && Intrinsics.areEqual(this.query, ((ArtistItem) other).query);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((this.stableId.hashCode() * 31) + this.artist.hashCode()) * 31) + this.query.hashCode();
    }

    @Override
    public String toString() {
        return "ArtistItem(stableId=" + this.stableId + ", artist=" + this.artist + ", query=" + this.query + ")";
    }
}
