/*
 * Collection identified by a folder path, always of kind FOLDER. Equality and hash use only the
 * path, and toString shows it.
 */
package app.collection;

import app.text.HashUtil;

import kotlin.jvm.internal.Intrinsics;

public final class FolderCollection extends MusicCollection {

    public final String folderPath;
    public final CollectionKind type;

    @Override
    public final CollectionKind getType() { return type; }

    public FolderCollection(String folderPath) {
        // getClass throws on a null path, so a constructed instance always holds a non-null path.
        folderPath.getClass();
        this.folderPath = folderPath;
        type = CollectionKind.FOLDER;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FolderCollection)) {
            return false;
        }
        FolderCollection that = (FolderCollection) o;
        if (!Intrinsics.areEqual(folderPath, that.folderPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() { return folderPath.hashCode(); }

    @Override
    public final String toString() { return HashUtil.concat("Folder(folderPath=", folderPath, ")"); }
}
