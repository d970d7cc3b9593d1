/*
 * Holds one queue entry with the same four fields and the same equals, hashCode and toString
 * layout as NowPlayingQueueItemEntity. Because equals requires an OriginalQueueItemEntity, an
 * instance never equals a NowPlayingQueueItemEntity, even when every value matches.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import app.support.HashBuilder;

public final class OriginalQueueItemEntity {
    public final long id;
    public final long queueId;
    public final String playbackId;
    public final long sortOrder;

    /**
     * Parameters run id, queueId, sortOrder, playbackId, which differs from the field declaration
     * order.
     */
    public OriginalQueueItemEntity(long id, long queueId, long sortOrder, String playbackId) {
        this.id = id;
        this.queueId = queueId;
        this.playbackId = playbackId;
        this.sortOrder = sortOrder;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OriginalQueueItemEntity)) {
            return false;
        }
        OriginalQueueItemEntity originalQueueItemEntity = (OriginalQueueItemEntity) obj;
        if (this.id != originalQueueItemEntity.id) {
            return false;
        }
        // The two ids are checked before the playbackId string, with sortOrder compared last.
        if (this.queueId != originalQueueItemEntity.queueId) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.playbackId, originalQueueItemEntity.playbackId)) {
            return false;
        }
        return this.sortOrder == originalQueueItemEntity.sortOrder;
    }

    public final int hashCode() {
        // Chains id * 31, queueId and playbackId with the constant 31. sortOrder's Long.hashCode
        // is added without a further multiply.
        return Long.hashCode(this.sortOrder)
                + HashBuilder.addStringHash(
                        HashBuilder.addLongHash(Long.hashCode(this.id) * 31, 31, this.queueId),
                        31,
                        this.playbackId);
    }

    public final String toString() {
        return HashBuilder.startWithLong(this.id, "OriginalQueueItemEntity(id=", ", queueId=")
                .append(this.queueId).append(", playbackId=").append(this.playbackId).append(", sortOrder=")
                .append(this.sortOrder).append(")").toString();
    }
}
