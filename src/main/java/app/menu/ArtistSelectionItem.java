/*
 * Wraps an artist summary as a selectable row; withSelected returns a fresh item for the same
 * artist, so getId stays stable while equality also tells the selected flag apart.
 */
package app.menu;

import app.db.model.ArtistSummary;

public final class ArtistSelectionItem implements SelectionItem {
    public final ArtistSummary artist;
    public final String id;
    public final boolean selected;

    public ArtistSelectionItem(ArtistSummary artist, boolean selected) {
        artist.getClass();
        this.artist = artist;
        this.selected = selected;
        // The id is artistId passed through String.valueOf, so two items for the same artist share
        // an id whatever their selected state.
        this.id = String.valueOf(artist.artist.artistId);
    }

    @Override // app.menu.SelectionItem
    public final SelectionItem withSelected(boolean selected) {
        ArtistSummary artist = this.artist;
        artist.getClass();
        return new ArtistSelectionItem(artist, selected);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistSelectionItem)) {
            return false;
        }
        ArtistSelectionItem artistSelectionItem = (ArtistSelectionItem) obj;
        // The id field is not compared because it is derived from the artist.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.artist, artistSelectionItem.artist) && this.selected == artistSelectionItem.selected;
    }

    @Override // app.menu.SelectionItem
    public final String getId() {
        return this.id;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.selected) + (this.artist.hashCode() * 31);
    }

    public final String toString() {
        return "Artist(artist=" + this.artist + ", selected=" + this.selected + ")";
    }
}
