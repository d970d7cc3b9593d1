/*
 * Frozen view of the ignore rules, split into ignored files, ignored folders and explicitly
 * allowed files, that answers whether one track is hidden. MusicPrefsHelper.buildRuleSnapshot
 * builds it from stored rule entities.
 */
package app.coroutines3;

import java.util.Set;

public final class IgnoreRuleSnapshot {
    public static final MusicPrefsHelper INSTANCE = new MusicPrefsHelper();
    public final Set filePaths;

    public final Set folderPaths;

    public final Set fileAllowPaths;

    public IgnoreRuleSnapshot(Set filePaths, Set folderPaths, Set fileAllowPaths) {
        this.filePaths = filePaths;
        this.folderPaths = folderPaths;
        this.fileAllowPaths = fileAllowPaths;
    }

    public final boolean isIgnored(String filePath, String folderPath) {
        // An allowed file overrides both lists; otherwise an exact file match or an exact folder
        // match hides the track. Example: files {"/a/x.mp3"}, folders {"/a"}, allow {"/a/y.mp3"}:
        // ("/a/y.mp3","/a") is false, ("/a/z.mp3","/a") is true, and ("/a/b/z.mp3","/a/b") is
        // false, because folders match the whole string, not a prefix.
        return !this.fileAllowPaths.contains(filePath) && (this.filePaths.contains(filePath) || this.folderPaths.contains(folderPath));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IgnoreRuleSnapshot)) {
            return false;
        } else {
            IgnoreRuleSnapshot snapshot = (IgnoreRuleSnapshot) other;
            return this.filePaths.equals(snapshot.filePaths) && this.folderPaths.equals(snapshot.folderPaths) && this.fileAllowPaths.equals(snapshot.fileAllowPaths);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.filePaths.hashCode() * 31;
        result = (this.folderPaths.hashCode() + result) * 31;
        return this.fileAllowPaths.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "IgnoreRuleSnapshot(filePaths=" + this.filePaths + ", folderPaths=" + this.folderPaths + ", fileAllowPaths=" + this.fileAllowPaths + ")";
    }
}
