/*
 * Per-song playback record: play count, last play time and position, speed, an equalizer string,
 * and creation and modification times, keyed by songId. copy builds a new instance from an
 * existing one, choosing source or argument field by field under a bit mask. Callers can thus
 * change a few fields while always stamping the new lastModified they pass in. equals and hashCode
 * both cover all eight fields.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import app.songdelete.ColorHelper;
import app.support.HashBuilder;

public final class SongPlayHistoryEntity {
    public final long songId;
    public final int playCount;
    public final long lastPlayTime;
    public final long lastPosition;
    /**
     * equals compares this with Float.compare, so NaN equals NaN while 0.0f and -0.0f count as
     * different.
     */
    public final float playbackSpeed;
    public final String equalizer;
    public final long createdTime;
    public final long lastModified;

    public SongPlayHistoryEntity(long songId, int playCount, long lastPlayTime, long lastPosition,
            float playbackSpeed, String equalizer, long createdTime, long lastModified) {
        this.songId = songId;
        this.playCount = playCount;
        this.lastPlayTime = lastPlayTime;
        this.lastPosition = lastPosition;
        this.playbackSpeed = playbackSpeed;
        this.equalizer = equalizer;
        this.createdTime = createdTime;
        this.lastModified = lastModified;
    }

    // Each set bit of mask keeps the source's value for that field; lastModified always takes the argument.
    public static SongPlayHistoryEntity copy(SongPlayHistoryEntity source, long songId, int playCount,
            long lastPlayTime, long lastPosition, float playbackSpeed, String equalizer, long createdTime,
            long lastModified, int mask) {
        // The bits are 1 songId, 2 playCount, 4 lastPlayTime, 8 lastPosition, 16 playbackSpeed, 32
        // equalizer and 64 createdTime, and higher bits have no effect. For example, mask 6 keeps
        // the source's playCount and lastPlayTime and takes the other values from the arguments.
        // Mask 127 changes only lastModified. With mask 0 the source is never read, so it may then
        // be null.
        long newSongId;
        if ((mask & 1) != 0) newSongId = source.songId;
        else newSongId = songId;
        int newPlayCount;
        if ((mask & 2) != 0) newPlayCount = source.playCount;
        else newPlayCount = playCount;
        long newLastPlayTime;
        if ((mask & 4) != 0) newLastPlayTime = source.lastPlayTime;
        else newLastPlayTime = lastPlayTime;
        long newLastPosition;
        if ((mask & 8) != 0) newLastPosition = source.lastPosition;
        else newLastPosition = lastPosition;
        float newPlaybackSpeed;
        if ((mask & 16) != 0) newPlaybackSpeed = source.playbackSpeed;
        else newPlaybackSpeed = playbackSpeed;
        String newEqualizer;
        if ((mask & 32) != 0) newEqualizer = source.equalizer;
        else newEqualizer = equalizer;
        long newCreatedTime;
        if ((mask & 64) != 0) newCreatedTime = source.createdTime;
        else newCreatedTime = createdTime;
        // lastModified is passed straight through, so no mask value can keep the source's
        // lastModified.
        return new SongPlayHistoryEntity(newSongId, newPlayCount, newLastPlayTime, newLastPosition,
                newPlaybackSpeed, newEqualizer, newCreatedTime, lastModified);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongPlayHistoryEntity)) {
            return false;
        }
        SongPlayHistoryEntity songPlayHistoryEntity = (SongPlayHistoryEntity) obj;
        if (this.songId != songPlayHistoryEntity.songId) {
            return false;
        }
        if (this.playCount != songPlayHistoryEntity.playCount) {
            return false;
        }
        if (this.lastPlayTime != songPlayHistoryEntity.lastPlayTime) {
            return false;
        }
        if (this.lastPosition != songPlayHistoryEntity.lastPosition) {
            return false;
        }
        // Float.compare is used instead of !=, so two NaN speeds match, which a primitive
        // comparison would reject.
        if (Float.compare(this.playbackSpeed, songPlayHistoryEntity.playbackSpeed) != 0) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.equalizer, songPlayHistoryEntity.equalizer)) {
            return false;
        }
        if (this.createdTime != songPlayHistoryEntity.createdTime) {
            return false;
        }
        return this.lastModified == songPlayHistoryEntity.lastModified;
    }

    public final int hashCode() {
        // Chains songId * 31, playCount, lastPlayTime and lastPosition with the constant 31. The
        // float helper then takes the speed before the 31, unlike the other helpers.
        int speedHash = HashBuilder.addFloatHash(
                HashBuilder.addLongHash(
                        HashBuilder.addLongHash(
                                ColorHelper.addIntHash(this.playCount, Long.hashCode(this.songId) * 31, 31),
                                31, this.lastPlayTime),
                        31, this.lastPosition),
                this.playbackSpeed,
                31);
        int hashCode;
        String equalizer = this.equalizer;
        if (equalizer == null) hashCode = 0;
        else hashCode = equalizer.hashCode();
        // The equalizer hash (0 for null) is added and multiplied by 31, createdTime is folded in,
        // and Long.hashCode(lastModified) is added unscaled.
        return Long.hashCode(this.lastModified) + HashBuilder.addLongHash((speedHash + hashCode) * 31,
                31,
                this.createdTime);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SongPlayHistoryEntity(songId=");
        builder.append(this.songId);
        builder.append(", playCount=");
        builder.append(this.playCount);
        // The lastPlayTime value and the ", lastPosition=" label are appended in one helper call,
        // and the remaining fields follow in declaration order.
        HashBuilder.appendLong(builder, ", lastPlayTime=", this.lastPlayTime, ", lastPosition=");
        builder.append(this.lastPosition);
        builder.append(", playbackSpeed=");
        builder.append(this.playbackSpeed);
        builder.append(", equalizer=");
        builder.append(this.equalizer);
        builder.append(", createdTime=");
        builder.append(this.createdTime);
        builder.append(", lastModified=");
        builder.append(this.lastModified);
        builder.append(")");
        return builder.toString();
    }
}
