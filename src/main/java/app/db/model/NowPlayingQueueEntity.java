/*
 * Header row for a now-playing queue, holding a play mode, a current position index, a shuffle
 * flag and an update time under a long id. The class only carries these values; nothing in it
 * changes or validates them. equals compares all five fields. hashCode folds the first four with
 * the constant 31 and adds updatedAt's hash last.
 */
package app.db.model;

import app.dispatch2.PlayMode;
import app.songdelete.ColorHelper;
import app.support.HashBuilder;

public final class NowPlayingQueueEntity {
    public final long id;
    /**
     * playMode must be non-null for hashCode, which calls its hashCode directly. Because it is an
     * enum, its hash is identity-based and changes between runs.
     */
    public final PlayMode playMode;
    /**
     * Plain int, and nothing here checks it against the number of queue items.
     */
    public final int currentIndex;
    public final boolean shuffleEnabled;
    public final long updatedAt;

    public NowPlayingQueueEntity(long id, PlayMode playMode, int currentIndex, boolean shuffleEnabled,
            long updatedAt) {
        this.id = id;
        this.playMode = playMode;
        this.currentIndex = currentIndex;
        this.shuffleEnabled = shuffleEnabled;
        this.updatedAt = updatedAt;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NowPlayingQueueEntity)) {
            return false;
        }
        NowPlayingQueueEntity nowPlayingQueueEntity = (NowPlayingQueueEntity) obj;
        if (this.id != nowPlayingQueueEntity.id) {
            return false;
        }
        if (this.playMode != nowPlayingQueueEntity.playMode) {
            return false;
        }
        if (this.currentIndex != nowPlayingQueueEntity.currentIndex) {
            return false;
        }
        if (this.shuffleEnabled != nowPlayingQueueEntity.shuffleEnabled) {
            return false;
        }
        return this.updatedAt == nowPlayingQueueEntity.updatedAt;
    }

    public final int hashCode() {
        // The base is (Long.hashCode(id) * 31 + playMode hash) * 31; an id of 1 gives 31 before
        // the mode is added. currentIndex and then shuffleEnabled are folded in through the
        // helpers, and updatedAt's Long.hashCode is added unscaled.
        return HashBuilder.addBooleanHash(ColorHelper.addIntHash(this.currentIndex,
                ((Long.hashCode(this.id) * 31) + this.playMode.hashCode()) * 31,
                31),
                31,
                this.shuffleEnabled)
                + Long.hashCode(this.updatedAt);
    }

    public final String toString() {
        // Enums print by name and booleans print as true or false.
        StringBuilder builder = new StringBuilder("NowPlayingQueueEntity(id=");
        builder.append(this.id);
        builder.append(", playMode=");
        builder.append(this.playMode);
        builder.append(", currentIndex=");
        builder.append(this.currentIndex);
        builder.append(", shuffleEnabled=");
        builder.append(this.shuffleEnabled);
        builder.append(", updatedAt=");
        builder.append(this.updatedAt);
        builder.append(")");
        return builder.toString();
    }
}
