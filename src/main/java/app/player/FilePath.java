/*
 * Immutable wrapper whose equality and hash come from its path string alone, so instances built
 * from equal paths compare equal.
 */
package app.player;

/**
 * Value holding a file path.
 */
public final class FilePath {

    public final String path;

    public FilePath(String path) {
        this.path = path;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilePath)) {
            return false;
        }
        FilePath that = (FilePath) other;
        // Compares the two strings by content; a null path equals only another null path.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.path, that.path);
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public final String toString() {
        return "FilePath(path=" + path + ")";
    }
}
