/*
 * Immutable pair of booleans with value semantics: two instances are equal exactly when both flags
 * match.
 */
package app.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 歌曲路径可见性标记。
 *
 * <p>属性：
 * <ul>
 *   <li>isHiddenPath：是否为隐藏路径</li>
 *   <li>hasNoMediaParent：父目录是否包含 .nomedia 文件</li>
 * </ul>
 * </p>
 */
public final class SongVisibilityFlags {
    public final boolean isHiddenPath;
    public final boolean hasNoMediaParent;

    public SongVisibilityFlags(boolean isHiddenPath, boolean hasNoMediaParent) {
        this.isHiddenPath = isHiddenPath;
        this.hasNoMediaParent = hasNoMediaParent;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SongVisibilityFlags)) {
            return false;
        }
        SongVisibilityFlags that = (SongVisibilityFlags) other;
        if (isHiddenPath != that.isHiddenPath) {
            return false;
        }
        if (hasNoMediaParent != that.hasNoMediaParent) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as isHiddenPath * 31 + hasNoMediaParent over Boolean.hashCode values (1231 for
        // true, 1237 for false). For example, true, false gives 1231 * 31 + 1237 = 39398, and each
        // of the four combinations gets a different hash.
        return Boolean.hashCode(hasNoMediaParent) + (Boolean.hashCode(isHiddenPath) * 31);
    }

    @NonNull
    @Override
    public String toString() {
        return "SongVisibilityFlags(isHiddenPath=" + isHiddenPath + ", hasNoMediaParent=" + hasNoMediaParent + ")";
    }
}
