/*
 * One entry of a now-playing queue, linking a queue id to a playback id at a sort position. equals
 * compares all four fields. hashCode chains id, queueId and playbackId with the constant 31 and
 * then adds sortOrder's hash unscaled.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import app.support.HashBuilder;

public final class NowPlayingQueueItemEntity {
    public final long id;
    public final long queueId;
    public final String playbackId;
    public final long sortOrder;

    /**
     * Parameters run id, queueId, sortOrder, playbackId, which is not the field declaration order,
     * so take care at call sites.
     */
    public NowPlayingQueueItemEntity(long id, long queueId, long sortOrder, String playbackId) {
        this.id = id;
        this.queueId = queueId;
        this.playbackId = playbackId;
        this.sortOrder = sortOrder;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NowPlayingQueueItemEntity)) {
            return false;
        }
        NowPlayingQueueItemEntity nowPlayingQueueItemEntity = (NowPlayingQueueItemEntity) obj;
        if (this.id != nowPlayingQueueItemEntity.id) {
            return false;
        }
        if (this.queueId != nowPlayingQueueItemEntity.queueId) {
            return false;
        }
        // playbackId is the only reference field, and it is compared through NullSafeEquals rather
        // than equals.
        if (!NullSafeEquals.areEqual(this.playbackId, nowPlayingQueueItemEntity.playbackId)) {
            return false;
        }
        return this.sortOrder == nowPlayingQueueItemEntity.sortOrder;
    }

    public final int hashCode() {
        // For example, a sortOrder of 7 adds exactly 7, because Long.hashCode of a small
        // non-negative value equals that value.
        return Long.hashCode(this.sortOrder)
                + HashBuilder.addStringHash(
                        HashBuilder.addLongHash(Long.hashCode(this.id) * 31, 31, this.queueId),
                        31,
                        this.playbackId);
    }

    public final String toString() {
        return HashBuilder.startWithLong(this.id, "NowPlayingQueueItemEntity(id=", ", queueId=")
                .append(this.queueId).append(", playbackId=").append(this.playbackId).append(", sortOrder=")
                .append(this.sortOrder).append(")").toString();
    }

    public NowPlayingQueueItemEntity(String playbackId, long sortOrder) {
        // Sets the id to 0 and the queueId to 1; only playbackId and sortOrder come from the
        // caller.
        this(0L, 1L, sortOrder, playbackId);
    }
}
