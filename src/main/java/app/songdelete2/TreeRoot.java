/*
 * A volume name plus an ArrayList of relative segments, with the same equality and hash rules as
 * TargetPath. Because of the instanceof check, a TreeRoot never equals a TargetPath, even when
 * both hold the same values.
 */
package app.songdelete2;

import java.util.ArrayList;

public final class TreeRoot {
    public final ArrayList relativeSegments;
    public final String volumeName;

    public TreeRoot(String volumeName, ArrayList relativeSegments) {
        this.volumeName = volumeName;
        this.relativeSegments = relativeSegments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Segments are compared in order, and the list is held rather than copied, so later
            // changes to it alter both equality and hash.
            if (obj instanceof TreeRoot) {
                TreeRoot treeRoot = (TreeRoot) obj;
                if (this.volumeName.equals(treeRoot.volumeName) && this.relativeSegments.equals(treeRoot.relativeSegments)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.relativeSegments.hashCode() + (this.volumeName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TreeRoot(volumeName=" + this.volumeName + ", relativeSegments=" + this.relativeSegments + ")";
    }
}
