/*
 * Immutable snapshot of a folder's header: display name, path, song count, total duration, total
 * size and cover artwork. The TitledItem title is the folder name, copied at construction.
 * Equality, hashing and toString span the six constructor values.
 */
package app.collection;

import app.songdelete.ColorHelper;
import app.util.HashBuilder;

public final class FolderHeaderState implements TitledItem {
    public final String folderName;
    public final String folderPath;
    public final int songCount;
    public final long totalDuration;
    public final long totalSize;
    public final CollectionItem2 cover;
    public final String title;

    public FolderHeaderState(String folderName, String folderPath, int songCount, long totalDuration, long totalSize, ArtworkCollection artworkModelUiArtworkSpec) {
        // Throws NullPointerException when folderPath is null, so every constructed state has a
        // path.
        folderPath.getClass();
        this.folderName = folderName;
        this.folderPath = folderPath;
        this.songCount = songCount;
        this.totalDuration = totalDuration;
        this.totalSize = totalSize;
        this.cover = artworkModelUiArtworkSpec;
        this.title = this.folderName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderHeaderState)) {
            return false;
        }
        FolderHeaderState folderHeaderState = (FolderHeaderState) obj;
        // folderName is dereferenced directly and so must be non-null. folderPath and cover are
        // compared through Intrinsics.areEqual.
        return this.folderName.equals(folderHeaderState.folderName) && kotlin.jvm.internal.Intrinsics.areEqual(this.folderPath, folderHeaderState.folderPath) && this.songCount == folderHeaderState.songCount && this.totalDuration == folderHeaderState.totalDuration && this.totalSize == folderHeaderState.totalSize && kotlin.jvm.internal.Intrinsics.areEqual(this.cover, folderHeaderState.cover);
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    public final int hashCode() {
        // Folds name, path, song count, duration and size with multiplier 31, then adds the
        // cover's hash, or 0 when there is no cover.
        int hashCode = this.folderName.hashCode();
        int hashCode2 = HashBuilder.hashString(hashCode * 31, 31, this.folderPath);
        CollectionItem2 artworkModelUiArtworkSpec = this.cover;
        return HashBuilder.hashLong(HashBuilder.hashLong((ColorHelper.hashInt(this.songCount, hashCode2, 31)), 31, this.totalDuration), 31, this.totalSize) + (artworkModelUiArtworkSpec == null ? 0 : artworkModelUiArtworkSpec.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = HashBuilder.newBuilder("FolderHeaderState(folderName=", this.folderName, ", folderPath=", this.folderPath, ", songCount=");
        sb.append(this.songCount);
        sb.append(", totalDuration=");
        sb.append(this.totalDuration);
        HashBuilder.appendLong(sb, ", totalSize=", this.totalSize, ", cover=");
        sb.append(this.cover);
        sb.append(")");
        return sb.toString();
    }
}
