/*
 * Immutable view of a playlist with the same eight columns as PlaylistEntity, plus its song count
 * and an optional first song. Equality, hashing and toString cover all ten fields in declaration
 * order. The first song is compared through PlaylistFirstSong's own equals.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import app.songdelete.ColorHelper;
import app.support.HashBuilder;

public final class PlaylistSummary {

    public final long id;

    public final String name;

    public final PlaylistType type;

    public final long manualOrder;

    public final int detailSortBy;

    public final String customCoverPath;

    public final long createdTime;

    public final long modifiedTime;

    /**
     * Set from the constructor's count argument.
     */
    public final int songCount;

    /**
     * Nullable. equals treats two nulls as a match, and hashCode adds 0.
     */
    public final PlaylistFirstSong firstSong;

    /**
     * Argument order matches the field declaration order, with count stored in songCount.
     */
    public PlaylistSummary(long id, String name, PlaylistType type, long manualOrder, int detailSortBy, String customCoverPath, long createdTime, long modifiedTime, int count, PlaylistFirstSong firstSong) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.manualOrder = manualOrder;
        this.detailSortBy = detailSortBy;
        this.customCoverPath = customCoverPath;
        this.createdTime = createdTime;
        this.modifiedTime = modifiedTime;
        this.songCount = count;
        this.firstSong = firstSong;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaylistSummary)) {
            return false;
        }
        PlaylistSummary playlistSummary = (PlaylistSummary) o;
        // type is compared with PlaylistType's equals, which that class does not override, so
        // summaries match on type only when they share the same instance. type must be non-null
        // here.
        return this.id == playlistSummary.id && NullSafeEquals.equal(this.name, playlistSummary.name) && this.type.equals(playlistSummary.type) && this.manualOrder == playlistSummary.manualOrder && this.detailSortBy == playlistSummary.detailSortBy && NullSafeEquals.equal(this.customCoverPath, playlistSummary.customCoverPath) && this.createdTime == playlistSummary.createdTime && this.modifiedTime == playlistSummary.modifiedTime && this.songCount == playlistSummary.songCount && NullSafeEquals.equal(this.firstSong, playlistSummary.firstSong);
    }

    @Override
    public final int hashCode() {
        // Folds id, name, type, manualOrder, detailSortBy, cover path, both times and songCount
        // with factor 31 in equals order. It then adds the first song's hash, or 0 when absent.
        int typeHash = this.type.hashCode();
        int appendLong = HashBuilder.appendLong((typeHash + HashBuilder.appendString(Long.hashCode(this.id) * 31, 31, this.name)) * 31, 31, this.manualOrder);
        int appendInt = ColorHelper.appendInt(this.detailSortBy, appendLong, 31);
        String coverPath = this.customCoverPath;
        int appendInt2 = ColorHelper.appendInt(this.songCount, HashBuilder.appendLong(HashBuilder.appendLong((appendInt + (coverPath != null ? coverPath.hashCode() : 0)) * 31, 31, this.createdTime), 31, this.modifiedTime), 31);
        PlaylistFirstSong playlistFirstSong = this.firstSong;
        return appendInt2 + (playlistFirstSong != null ? playlistFirstSong.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = HashBuilder.beginWithLongAndValue(this.id, "PlaylistSummary(id=", ", name=", this.name);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", manualOrder=");
        sb.append(this.manualOrder);
        sb.append(", detailSortBy=");
        sb.append(this.detailSortBy);
        sb.append(", customCoverPath=");
        sb.append(this.customCoverPath);
        sb.append(", createdTime=");
        sb.append(this.createdTime);
        // One helper call writes the modifiedTime label, its value and the songCount label.
        HashBuilder.appendLongField(sb, ", modifiedTime=", this.modifiedTime, ", songCount=");
        sb.append(this.songCount);
        sb.append(", firstSong=");
        sb.append(this.firstSong);
        sb.append(")");
        return sb.toString();
    }
}
