/*
 * Immutable playlist row: id, name, PlaylistType, manual ordering, a detail-sort code, an optional
 * cover path, and creation and modification times. The defaults constructors build a new playlist
 * with id 0 and both timestamps read from the clock. copy$default rebuilds an existing playlist,
 * replacing only id, name and modification time. equals, hashCode and toString compare and print
 * all eight fields.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import app.songdelete.ColorHelper;
import app.support.HashBuilder;

public final class PlaylistEntity {

    public final long id;

    public final String name;

    public final PlaylistType type;

    public final long manualOrder;

    public final int detailSortBy;

    public final String customCoverPath;
    public final long createdTime;
    public final long modifiedTime;

    /** A new playlist at manualOrder with the default detail sort (301). */
    public PlaylistEntity(String name, PlaylistType type, long manualOrder) {
        // Passing 0x10 leaves bit 0x8 clear, so the given manualOrder is kept and only the sort
        // default applies.
        this(name, type, manualOrder, 0x10);
    }

    // Bit 0x8 of defaults resets manualOrder to 0; bit 0x10 selects detail sort 301 instead of 300.
    public PlaylistEntity(String name, PlaylistType type, long manualOrder, int defaults) {
        // Example: defaults 0x18 gives manualOrder 0 and sort 301, while defaults 0 keeps
        // manualOrder and gives sort 300. The id is always 0 and the cover path null. The clock is
        // read twice, so createdTime and modifiedTime can differ by a millisecond.
        this(0L, name, type, (defaults & 8) != 0 ? 0L : manualOrder, (defaults & 0x10) != 0 ? 301 : 300, null, System.currentTimeMillis(), System.currentTimeMillis());
    }

    // Bits of mask: 0x1 keeps the current id, 0x2 the current name, 0x80 the current modified time.
    public static PlaylistEntity copy$default(PlaylistEntity entity, long id, String name, long modifiedTime, int mask) {
        long keepId = mask & 1;
        long currentId = entity.id;
        if (keepId != 0) {
            id = currentId;
        }
        if ((mask & 2) != 0) {
            name = entity.name;
        }
        String resolvedName = name;
        PlaylistType type = entity.type;
        long manualOrder = entity.manualOrder;
        int detailSortBy = entity.detailSortBy;
        String customCoverPath = entity.customCoverPath;
        long createdTime = entity.createdTime;
        long resolvedModifiedTime = modifiedTime;
        if ((mask & 128) != 0) {
            resolvedModifiedTime = entity.modifiedTime;
        }
        return new PlaylistEntity(id, resolvedName, type, manualOrder, detailSortBy, customCoverPath, createdTime, resolvedModifiedTime);
    }

    public PlaylistEntity(long id, String name, PlaylistType type, long manualOrder, int detailSortBy, String customCoverPath, long createdTime, long modifiedTime) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.manualOrder = manualOrder;
        this.detailSortBy = detailSortBy;
        this.customCoverPath = customCoverPath;
        this.createdTime = createdTime;
        this.modifiedTime = modifiedTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaylistEntity)) {
            return false;
        }
        PlaylistEntity playlistEntity = (PlaylistEntity) o;
        // type is compared with PlaylistType's equals, which that class does not override. Two
        // entities therefore match on type only when they hold the same instance, such as the
        // FAVORITES or USER_CREATED constant.
        return this.id == playlistEntity.id && NullSafeEquals.equal(this.name, playlistEntity.name) && NullSafeEquals.equal(this.type, playlistEntity.type) && this.manualOrder == playlistEntity.manualOrder && this.detailSortBy == playlistEntity.detailSortBy && NullSafeEquals.equal(this.customCoverPath, playlistEntity.customCoverPath) && this.createdTime == playlistEntity.createdTime && this.modifiedTime == playlistEntity.modifiedTime;
    }

    @Override
    public final int hashCode() {
        int nameHash = HashBuilder.appendString(Long.hashCode(this.id) * 31, 31, this.name);
        // type is dereferenced directly, so it must be non-null for hashing even though equals
        // compares it null-safely. customCoverPath adds 0 when null.
        int orderHash = HashBuilder.appendLong((this.type.hashCode() + nameHash) * 31, 31, this.manualOrder);
        int sortHash = ColorHelper.appendInt(this.detailSortBy, orderHash, 31);
        String coverPath = this.customCoverPath;
        int createdHash = HashBuilder.appendLong((sortHash + (coverPath == null ? 0 : coverPath.hashCode())) * 31, 31, this.createdTime);
        return Long.hashCode(this.modifiedTime) + createdHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = HashBuilder.beginWithLongAndValue(this.id, "PlaylistEntity(id=", ", name=", this.name);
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
        sb.append(", modifiedTime=");
        sb.append(this.modifiedTime);
        sb.append(")");
        return sb.toString();
    }
}
