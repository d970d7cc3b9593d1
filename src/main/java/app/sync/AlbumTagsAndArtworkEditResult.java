/*
 * Immutable value type with field-wise equals, hashCode and toString. Only songs is null-checked
 * on construction.
 */
package app.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

import app.db.model.SongEntity;
import app.util.NullSafeEquals;

/**
 * 专辑标签与封面编辑结果：
 * <ul>
 *   <li>songs：更新后的歌曲实体列表；</li>
 *   <li>artworkAffectedSongIds：封面变更影响的歌曲 id 列表；</li>
 *   <li>artworkChanged：是否发生封面变更。</li>
 * </ul>
 */
public final class AlbumTagsAndArtworkEditResult {
    @NonNull public final List<SongEntity> songs;
    @NonNull public final List<Long> artworkAffectedSongIds;
    /**
     * artworkChanged takes part in equality, so two results with equal lists but different flags
     * are unequal.
     */
    public final boolean artworkChanged;

    public AlbumTagsAndArtworkEditResult(@NonNull List<SongEntity> songs, @NonNull List<Long> artworkAffectedSongIds, boolean artworkChanged) {
        this.songs = Objects.requireNonNull(songs);
        // Not null-checked, yet equals and hashCode dereference it, so it must be non-null.
        this.artworkAffectedSongIds = artworkAffectedSongIds;
        this.artworkChanged = artworkChanged;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlbumTagsAndArtworkEditResult)) {
            return false;
        }
        AlbumTagsAndArtworkEditResult that = (AlbumTagsAndArtworkEditResult) other;
        // Stops at the first differing field, checking songs, then the id list, then the flag.
        if (!NullSafeEquals.equal(songs, that.songs)) {
            return false;
        }
        if (!artworkAffectedSongIds.equals(that.artworkAffectedSongIds)) {
            return false;
        }
        if (artworkChanged != that.artworkChanged) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds songs, ids and the flag with factor 31. Empty lists (hash 1) and artworkChanged
        // false give ((1 * 31 + 1) * 31) + 1237 = 2229; with true the last term is 1231 instead.
        return Boolean.hashCode(artworkChanged) + ((artworkAffectedSongIds.hashCode() + (songs.hashCode() * 31)) * 31);
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AlbumTagsAndArtworkEditResult(songs=");
        sb.append(songs);
        sb.append(", artworkAffectedSongIds=");
        sb.append(artworkAffectedSongIds);
        sb.append(", artworkChanged=");
        sb.append(artworkChanged);
        sb.append(")");
        return sb.toString();
    }
}
