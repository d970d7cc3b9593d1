/*
 * Immutable value holding the songs and orphaned artwork paths produced by persisting an album tag
 * edit, with field-wise equals, hashCode and toString.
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
 * 专辑标签写入后的持久化结果。
 */
public final class AlbumTagEditPersistenceResult {
    @NonNull public final List<SongEntity> songs;
    @NonNull public final ArrayList<String> orphanArtworkPaths;

    public AlbumTagEditPersistenceResult(@NonNull ArrayList<String> orphanArtworkPaths, @NonNull List<SongEntity> songs) {
        this.songs = Objects.requireNonNull(songs);
        // Unlike songs, this list is not null-checked here. equals and hashCode call methods on
        // it, so callers must pass a non-null list.
        this.orphanArtworkPaths = orphanArtworkPaths;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlbumTagEditPersistenceResult)) {
            return false;
        }
        AlbumTagEditPersistenceResult that = (AlbumTagEditPersistenceResult) other;
        // Fields are compared in declaration order, and the first mismatch returns false. songs
        // goes through NullSafeEquals, while orphanArtworkPaths uses its own equals.
        if (!NullSafeEquals.equal(songs, that.songs)) {
            return false;
        }
        if (!orphanArtworkPaths.equals(that.orphanArtworkPaths)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combined as songs * 31 + orphans. With both lists empty (hash 1 each) this gives 1 * 31
        // + 1 = 32.
        return orphanArtworkPaths.hashCode() + (songs.hashCode() * 31);
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AlbumTagEditPersistenceResult(songs=");
        sb.append(songs);
        sb.append(", orphanArtworkPaths=");
        sb.append(orphanArtworkPaths);
        sb.append(")");
        return sb.toString();
    }
}
