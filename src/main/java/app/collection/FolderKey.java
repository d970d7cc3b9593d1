/*
 * Collection key for a single folder; two keys are equal exactly when their FolderInfo values are
 * equal, and the hash comes from the folder, so keys can be compared and stored in hashed sets or
 * maps.
 */
package app.collection;

import app.db.model.FolderInfo;

public final class FolderKey implements CollectionState {

    public final FolderInfo folder;

    public FolderKey(FolderInfo folderInfo) {
        // Dereferences the argument so a null folder fails at construction rather than later in
        // hashCode.
        folderInfo.getClass();
        this.folder = folderInfo;
    }

    @Override
    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        }
        if (!(value instanceof FolderKey)) {
            return false;
        }
        FolderKey other = (FolderKey) value;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.folder, other.folder)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.folder.hashCode();
    }

    @Override
    public final String toString() {
        return "Folder(folder=" + this.folder + ")";
    }
}
