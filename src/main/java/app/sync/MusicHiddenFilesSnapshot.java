/*
 * Value pair of a songs list and a folders list whose equality and hash follow the element-wise
 * List contracts.
 */
package app.sync;

import java.util.List;

public final class MusicHiddenFilesSnapshot {
    public final List songs;
    public final List folders;

    public MusicHiddenFilesSnapshot(List songs2, List folders2) {
        this.songs = songs2;
        this.folders = folders2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicHiddenFilesSnapshot)) {
            return false;
        }
        MusicHiddenFilesSnapshot other = (MusicHiddenFilesSnapshot) obj;
        if (!this.songs.equals(other.songs) || !this.folders.equals(other.folders)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both lists are dereferenced here and in equals, so neither may be null. With two empty
        // lists the hash is 1 * 31 + 1 = 32.
        return (this.songs.hashCode() * 31) + this.folders.hashCode();
    }

    @Override
    public final String toString() {
        List list = this.songs;
        return "MusicHiddenFilesSnapshot(songs=" + list + ", folders=" + this.folders + ")";
    }
}
