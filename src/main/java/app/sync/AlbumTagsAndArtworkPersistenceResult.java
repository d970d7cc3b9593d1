/*
 * Immutable value type bundling the outcome of persisting an album tag-and-artwork edit as four
 * lists and a flag. equals, hashCode and toString each cover all five fields in declaration order.
 */
package app.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.db.model.SongEntity;
import app.util.NullSafeEquals;

/**
 * 专辑标签与封面写入后的持久化结果。
 */
public final class AlbumTagsAndArtworkPersistenceResult {
    @NonNull public final List<SongEntity> songs;
    @NonNull public final ArrayList<String> orphanArtworkPaths;
    @NonNull public final List<String> removedSongArtworkPaths;
    @NonNull public final List<Long> artworkAffectedSongIds;
    public final boolean artworkChanged;

    public AlbumTagsAndArtworkPersistenceResult(
        @NonNull List<SongEntity> songs,
        @NonNull ArrayList<String> orphanArtworkPaths,
        @NonNull List<String> removedSongArtworkPaths,
        @NonNull List<Long> artworkAffectedSongIds,
        boolean artworkChanged
    ) {
        // Only songs and removedSongArtworkPaths are null-checked here. orphanArtworkPaths and
        // artworkAffectedSongIds are dereferenced by equals and hashCode, so callers must pass
        // them non-null as well.
        this.songs = Objects.requireNonNull(songs);
        this.orphanArtworkPaths = orphanArtworkPaths;
        this.removedSongArtworkPaths = Objects.requireNonNull(removedSongArtworkPaths);
        this.artworkAffectedSongIds = artworkAffectedSongIds;
        this.artworkChanged = artworkChanged;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlbumTagsAndArtworkPersistenceResult)) {
            return false;
        }
        AlbumTagsAndArtworkPersistenceResult that = (AlbumTagsAndArtworkPersistenceResult) other;
        // The two null-checked lists are compared through NullSafeEquals and the other two with
        // their own equals. The first mismatch returns false.
        if (!NullSafeEquals.equal(songs, that.songs)) {
            return false;
        }
        if (!orphanArtworkPaths.equals(that.orphanArtworkPaths)) {
            return false;
        }
        if (!NullSafeEquals.equal(removedSongArtworkPaths, that.removedSongArtworkPaths)) {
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
        // Each field in declaration order is folded as h = h * 31 + field, starting from songs.
        // With all four lists empty (hash 1) and the flag false: 1*31+1 = 32, 32*31+1 = 993,
        // 993*31+1 = 30784, then 30784*31 + 1237 = 955541.
        return Boolean.hashCode(artworkChanged)
            + ((artworkAffectedSongIds.hashCode()
                + ((removedSongArtworkPaths.hashCode() + ((orphanArtworkPaths.hashCode() + (songs.hashCode() * 31)) * 31)) * 31))
                * 31);
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AlbumTagsAndArtworkPersistenceResult(songs=");
        sb.append(songs);
        sb.append(", orphanArtworkPaths=");
        sb.append(orphanArtworkPaths);
        sb.append(", removedSongArtworkPaths=");
        sb.append(removedSongArtworkPaths);
        sb.append(", artworkAffectedSongIds=");
        sb.append(artworkAffectedSongIds);
        sb.append(", artworkChanged=");
        sb.append(artworkChanged);
        sb.append(")");
        return sb.toString();
    }
}
