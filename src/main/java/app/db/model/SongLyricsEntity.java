/*
 * Holds lyrics text for one song, a snapshot of the song's path and an update time. equals
 * compares all four fields. hashCode folds songId, the path snapshot and rawText and then adds the
 * update time, and toString prints the fields in the same order.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import app.support.HashBuilder;
import app.text.HashUtil;

public final class SongLyricsEntity {
    public final long songId;
    public final String songPathSnapshot;
    public final String rawText;
    public final long updatedAt;

    /**
     * Parameters run songId, updatedAt, songPathSnapshot, rawText, putting the two longs first.
     */
    public SongLyricsEntity(long songId, long updatedAt, String songPathSnapshot, String rawText) {
        this.songId = songId;
        this.songPathSnapshot = songPathSnapshot;
        this.rawText = rawText;
        this.updatedAt = updatedAt;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongLyricsEntity)) {
            return false;
        }
        SongLyricsEntity songLyricsEntity = (SongLyricsEntity) obj;
        if (this.songId != songLyricsEntity.songId) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.songPathSnapshot, songLyricsEntity.songPathSnapshot)) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.rawText, songLyricsEntity.rawText)) {
            return false;
        }
        return this.updatedAt == songLyricsEntity.updatedAt;
    }

    public final int hashCode() {
        // A songId of 2 gives 62 here, before the path snapshot is added.
        int hash = Long.hashCode(this.songId) * 31;
        String songPathSnapshot = this.songPathSnapshot;
        // A null path snapshot adds 0 inline. The sum is multiplied by 31 and rawText is folded in
        // through the helper.
        int rawTextHash = HashBuilder.addStringHash(
                (hash + (songPathSnapshot == null ? 0 : songPathSnapshot.hashCode())) * 31, 31, this.rawText);
        // updatedAt's Long.hashCode is added last without scaling.
        return Long.hashCode(this.updatedAt) + rawTextHash;
    }

    public final String toString() {
        return HashUtil.finishWithLong(HashBuilder.startWithLongAndString(this.songId, "SongLyricsEntity(songId=",
                ", songPathSnapshot=", this.songPathSnapshot).append(", rawText=").append(this.rawText)
                .append(", updatedAt="), this.updatedAt, ")");
    }
}
