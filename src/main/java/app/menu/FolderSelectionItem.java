/*
 * Wraps folder information as a selectable row identified by its path; withSelected builds a new
 * item for the same folder, so the id is unchanged while equals and hashCode also reflect the
 * selected flag.
 */
package app.menu;

import app.db.model.FolderInfo;

public final class FolderSelectionItem implements SelectionItem {
    public final FolderInfo folder;
    public final String id;
    public final boolean selected;

    public FolderSelectionItem(FolderInfo folder, boolean selected) {
        folder.getClass();
        this.folder = folder;
        this.selected = selected;
        // The path itself is the id, so two FolderInfo values with the same path but other
        // differing fields share an id yet are not equal.
        this.id = folder.folderPath;
    }

    @Override // app.menu.SelectionItem
    public final SelectionItem withSelected(boolean selected) {
        FolderInfo folder = this.folder;
        folder.getClass();
        return new FolderSelectionItem(folder, selected);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderSelectionItem)) {
            return false;
        }
        FolderSelectionItem folderSelectionItem = (FolderSelectionItem) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.folder, folderSelectionItem.folder) && this.selected == folderSelectionItem.selected;
    }

    @Override // app.menu.SelectionItem
    public final String getId() {
        return this.id;
    }

    public final int hashCode() {
        // For example a folder hash of 10 gives 310 plus 1231 when selected, or plus 1237
        // otherwise.
        return Boolean.hashCode(this.selected) + (this.folder.hashCode() * 31);
    }

    public final String toString() {
        return "Folder(folder=" + this.folder + ", selected=" + this.selected + ")";
    }
}
