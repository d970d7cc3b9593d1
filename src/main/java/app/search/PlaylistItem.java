/*
 * Immutable search result row pairing a playlist summary with a stable id and the query that found
 * it; equality and hashing cover all three fields, and view type 6 sets playlist rows apart from
 * the album (4) and artist (5) rows.
 */
package app.search;

import app.db.model.PlaylistSummary;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistItem implements SearchItem {
    public final String stableId;
    public final PlaylistSummary playlist;
    public final String query;

    public PlaylistItem(String stableId, PlaylistSummary playlist, String query) {
        this.stableId = stableId;
        this.playlist = playlist;
        this.query = query;
    }

    @Override
    public String getStableId() {
        return this.stableId;
    }

    @Override
    public int getViewType() {
        return 6;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof PlaylistItem) && this.stableId.equals(((PlaylistItem) other).stableId) && this.playlist.equals(((PlaylistItem) other).playlist) && Intrinsics.areEqual(this.query, ((PlaylistItem) other).query);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same 31-based fold as the other result rows, so two items with equal fields always hash
        // alike; query is dereferenced, so it must be non-null.
        return (((this.stableId.hashCode() * 31) + this.playlist.hashCode()) * 31) + this.query.hashCode();
    }

    @Override
    public String toString() {
        return "PlaylistItem(stableId=" + this.stableId + ", playlist=" + this.playlist + ", query=" + this.query + ")";
    }
}
