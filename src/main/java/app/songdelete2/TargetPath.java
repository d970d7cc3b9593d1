/*
 * Describes a location as a volume name plus an ordered list of relative path segments. Equality
 * and hashing use both fields.
 */
package app.songdelete2;

import java.util.List;

public final class TargetPath {
    public final List relativeSegments;
    public final String volumeName;

    public TargetPath(String volumeName, List relativeSegments) {
        this.volumeName = volumeName;
        this.relativeSegments = relativeSegments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TargetPath) {
                TargetPath targetPath = (TargetPath) obj;
                // List.equals compares element by element in order, so ["a","b"] and ["b","a"] are
                // different paths on the same volume.
                if (this.volumeName.equals(targetPath.volumeName) && this.relativeSegments.equals(targetPath.relativeSegments)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as volumeName hash times 31 plus the list hash; both fields must be non-null,
        // and the list must not change while the object is a map key.
        return this.relativeSegments.hashCode() + (this.volumeName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TargetPath(volumeName=" + this.volumeName + ", relativeSegments=" + this.relativeSegments + ")";
    }
}
