/*
 * Value object for which actions the collection screen offers: sorting, and importing into a
 * playlist. Two instances are equal when both flags match.
 */
package app.collection;

public final class MusicCollectionActionState {
    public final boolean showSort;
    public final boolean showImportToPlaylist;

    public MusicCollectionActionState(boolean showSort, boolean showImportToPlaylist) {
        this.showSort = showSort;
        this.showImportToPlaylist = showImportToPlaylist;
    }

    public MusicCollectionActionState(int mask) {
        // Bit 0 of mask turns sorting off, and import is always false through this constructor.
        // Mask 0 gives (true, false) and mask 1 gives (false, false).
        this((mask & 1) == 0, false);
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MusicCollectionActionState)) return false;
        MusicCollectionActionState musicCollectionActionState = (MusicCollectionActionState) obj;
        return this.showSort == musicCollectionActionState.showSort &&
                this.showImportToPlaylist == musicCollectionActionState.showImportToPlaylist;
    }

    public final int hashCode() {
        // Hashes showSort first, multiplies by 31, then adds showImportToPlaylist, covering the
        // same two fields that equals compares.
        return Boolean.hashCode(this.showImportToPlaylist) + (Boolean.hashCode(this.showSort) * 31);
    }

    @Override
    public final String toString() {
        return "MusicCollectionActionState(showSort=" + this.showSort + ", showImportToPlaylist=" + this.showImportToPlaylist + ")";
    }
}
