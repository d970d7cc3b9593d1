/*
 * Per-song playback speed and audio-effect string with a last-updated time. copy builds a new
 * instance, taking each of the first three fields from the source or from the arguments under a
 * bit mask. lastUpdated always comes from the caller. equals and hashCode cover all four fields.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import app.support.HashBuilder;
import app.text.HashUtil;

public final class SongPlaySettingEntity {
    public final long songId;
    public final float playbackSpeed;
    public final String audioEffect;
    public final long lastUpdated;

    public SongPlaySettingEntity(long songId, float playbackSpeed, String audioEffect, long lastUpdated) {
        this.songId = songId;
        this.playbackSpeed = playbackSpeed;
        this.audioEffect = audioEffect;
        this.lastUpdated = lastUpdated;
    }

    // Each set bit of mask keeps the source's value for that field; lastUpdated always takes the argument.
    public static SongPlaySettingEntity copy(SongPlaySettingEntity source, long songId, float playbackSpeed,
            String audioEffect, long lastUpdated, int mask) {
        // The bits are 1 songId, 2 playbackSpeed and 4 audioEffect. For example, mask 2 keeps the
        // source's speed and takes songId and audioEffect from the arguments. Mask 7 changes only
        // lastUpdated. With mask 0 the source is never dereferenced.
        long newSongId;
        if ((mask & 1) != 0) newSongId = source.songId;
        else newSongId = songId;
        float newPlaybackSpeed;
        if ((mask & 2) != 0) newPlaybackSpeed = source.playbackSpeed;
        else newPlaybackSpeed = playbackSpeed;
        String newAudioEffect;
        if ((mask & 4) != 0) newAudioEffect = source.audioEffect;
        else newAudioEffect = audioEffect;
        return new SongPlaySettingEntity(newSongId, newPlaybackSpeed, newAudioEffect, lastUpdated);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongPlaySettingEntity)) {
            return false;
        }
        SongPlaySettingEntity songPlaySettingEntity = (SongPlaySettingEntity) obj;
        if (this.songId != songPlaySettingEntity.songId) {
            return false;
        }
        // Float.compare makes a NaN speed equal to NaN and treats 0.0f and -0.0f as different
        // values.
        if (Float.compare(this.playbackSpeed, songPlaySettingEntity.playbackSpeed) != 0) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.audioEffect, songPlaySettingEntity.audioEffect)) {
            return false;
        }
        return this.lastUpdated == songPlaySettingEntity.lastUpdated;
    }

    public final int hashCode() {
        // Starts from songId * 31 and folds in the speed through the float helper, with the value
        // passed before the constant 31.
        int speedHash = HashBuilder.addFloatHash(Long.hashCode(this.songId) * 31, this.playbackSpeed, 31);
        int hashCode;
        String audioEffect = this.audioEffect;
        if (audioEffect == null) hashCode = 0;
        else hashCode = audioEffect.hashCode();
        // The audioEffect hash (0 for null) is added and the sum multiplied by 31. lastUpdated's
        // Long.hashCode is added last.
        return Long.hashCode(this.lastUpdated) + ((speedHash + hashCode) * 31);
    }

    public final String toString() {
        return HashUtil.finishWithLong(new StringBuilder("SongPlaySettingEntity(songId=").append(this.songId)
                .append(", playbackSpeed=").append(this.playbackSpeed).append(", audioEffect=")
                .append(this.audioEffect).append(", lastUpdated="), this.lastUpdated, ")");
    }
}
