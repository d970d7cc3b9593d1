/*
 * Wraps one AlbumSummary as a collection list entry whose equality, hash and text form all come
 * from that album.
 */
package app.collection;

import app.db.model.AlbumSummary;
import app.lang.NullSafeEquals;

public final class AlbumListItem
        implements CollectionState {
    public final AlbumSummary album;

    public AlbumListItem(AlbumSummary album) {
        // Fails fast with a NullPointerException on a null album, which lets hashCode call
        // album.hashCode() without a check.
        album.getClass();
        this.album = album;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AlbumListItem)) {
            return false;
        } else {
            AlbumListItem that = (AlbumListItem) other;
            // Two items are equal exactly when their albums are equal, which matches the
            // album-based hashCode below.
            return NullSafeEquals.areEqual(album, that.album);
        }
    }

    @Override
    public final int hashCode() {
        return album.hashCode();
    }

    @Override
    public final String toString() {
        return "Album(album=" + album + ")";
    }
}
