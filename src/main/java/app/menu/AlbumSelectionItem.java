/*
 * Wraps an album summary as a selectable row whose id stays the same when its selected flag
 * changes; withSelected produces a new immutable item, and equality covers both the album and the
 * flag.
 */
package app.menu;

import app.db.model.AlbumSummary;

public final class AlbumSelectionItem implements SelectionItem {
    public final AlbumSummary album;
    public final String id;
    public final boolean selected;

    public AlbumSelectionItem(AlbumSummary album, boolean selected) {
        // getClass throws NullPointerException on a null album before any field is set.
        album.getClass();
        this.album = album;
        this.selected = selected;
        // The id is the album's numeric id as text, so id 42 becomes "42".
        this.id = String.valueOf(album.album.id);
    }

    @Override // app.menu.SelectionItem
    public final SelectionItem withSelected(boolean selected) {
        AlbumSummary album = this.album;
        album.getClass();
        return new AlbumSelectionItem(album, selected);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumSelectionItem)) {
            return false;
        }
        AlbumSelectionItem albumSelectionItem = (AlbumSelectionItem) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.album, albumSelectionItem.album) && this.selected == albumSelectionItem.selected;
    }

    @Override // app.menu.SelectionItem
    public final String getId() {
        return this.id;
    }

    public final int hashCode() {
        // Boolean.hashCode adds 1231 for true or 1237 for false to the album hash times 31.
        return Boolean.hashCode(this.selected) + (this.album.hashCode() * 31);
    }

    public final String toString() {
        return "Album(album=" + this.album + ", selected=" + this.selected + ")";
    }
}
