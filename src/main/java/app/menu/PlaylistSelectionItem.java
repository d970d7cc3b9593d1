/*
 * Wraps a playlist summary entry as a selectable row whose id is the entry's getSummary value;
 * withSelected rebuilds the item around the same entry, so the id holds while equality also
 * compares the selected flag.
 */
package app.menu;

import app.library2.SummaryEntry;

public final class PlaylistSelectionItem implements SelectionItem {
    public final SummaryEntry entry;
    public final String id;
    public final boolean selected;

    public PlaylistSelectionItem(SummaryEntry summaryEntry, boolean z) {
        this.entry = summaryEntry;
        this.selected = z;
        // entry must not be null: getSummary here and entry.equals in equals are called on it
        // directly.
        this.id = summaryEntry.getSummary();
    }

    @Override // app.menu.SelectionItem
    public final SelectionItem withSelected(boolean z) {
        return new PlaylistSelectionItem(this.entry, z);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PlaylistSelectionItem) && this.entry.equals(((PlaylistSelectionItem) obj).entry) && this.selected == ((PlaylistSelectionItem) obj).selected;
    }

    @Override // app.menu.SelectionItem
    public final String getId() {
        return this.id;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.selected) + (this.entry.hashCode() * 31);
    }

    public final String toString() {
        return "Playlist(entry=" + this.entry + ", selected=" + this.selected + ")";
    }
}
