/*
 * Search row for one song: its stable id, the song with its artwork, and the trimmed query the row
 * was built for. Equality covers all three, so DiffUtil rebinds the row when any of them changes.
 */
package app.search;

import app.db.model.SongArtworkItem;

public final class SongItem implements SearchItem {

    public final String stableId;

    public final SongArtworkItem item;

    public final String query;

    public SongItem(String stableId, SongArtworkItem item, String query) {
        // query must be non-null; getClass() throws NullPointerException otherwise.
        query.getClass();
        this.stableId = stableId;
        this.item = item;
        this.query = query;
    }

    @Override
    public final String getStableId() {
        return this.stableId;
    }

    @Override
    public final int getViewType() {
        // Every song row reports view type 3, whatever its contents.
        return 3;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SongItem other) {
                return
                        stableId.equals(other.stableId) &&
                        item.equals(other.item) &&
                        qb.k_2.a(query, other.query);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the three hashes with multiplier 31: (stableId*31 + item)*31 + query.
        return query.hashCode() + ((item.hashCode() + (stableId.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return d2.a_2.t(
                new StringBuilder("SongItem(stableId=").append(stableId).append(", item=").append(item).append(", query="),
                query,
                ")"
        );
    }
}
