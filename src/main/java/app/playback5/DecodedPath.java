/*
 * Pairs a path string with an isRemote flag; the one-argument constructor sets the flag to false.
 * equals and hashCode use both fields, so the same path with different flags gives unequal values.
 */
package app.playback5;

public final class DecodedPath {
    public final boolean isRemote;
    public final String path;

    public DecodedPath(String path) {
        this.path = path;
        this.isRemote = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DecodedPath) {
                DecodedPath decodedPath = (DecodedPath) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.path, decodedPath.path) && this.isRemote == decodedPath.isRemote) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isRemote) + (this.path.hashCode() * 31);
    }

    public final String toString() {
        return "DecodedPath(path=" + this.path + ", isRemote=" + this.isRemote + ")";
    }

    public DecodedPath(String path, boolean isRemote) {
        this.path = path;
        this.isRemote = isRemote;
    }
}
