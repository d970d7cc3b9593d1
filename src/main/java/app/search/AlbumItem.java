/*
 * Immutable search result row pairing an album summary with a stable id and the query that found
 * it; equality and hashing cover all three fields, and view type 4 sets album rows apart from the
 * other item kinds here (1, 2, 5, 6).
 */
package app.search;

import app.db.model.AlbumSummary;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumItem implements SearchItem {
    public final String stableId;
    public final AlbumSummary album;
    public final String query;

    public AlbumItem(String stableId, AlbumSummary album, String query) {
        this.stableId = stableId;
        this.album = album;
        this.query = query;
    }

    @Override
    public String getStableId() {
        return this.stableId;
    }

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof AlbumItem) && this.stableId.equals(((AlbumItem) other).stableId) && this.album.equals(((AlbumItem) other).album) && Intrinsics.areEqual(this.query, ((AlbumItem) other).query);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the hashes with multiplier 31, wrapping on overflow; hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026. query is dereferenced here, so it must be non-null.
        return (((this.stableId.hashCode() * 31) + this.album.hashCode()) * 31) + this.query.hashCode();
    }

    @Override
    public String toString() {
        return "AlbumItem(stableId=" + this.stableId + ", album=" + this.album + ", query=" + this.query + ")";
    }
}
