/*
 * Bundles a now-playing queue record with two lists, the current now-playing entries and the
 * original ones, compared as one value.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import java.util.List;

public final class QueueRestoreData {

    /**
     * May be null. equals treats two null queues as a match, and hashCode uses 0 for it.
     */
    public final NowPlayingQueueEntity queue;

    /**
     * Raw List compared with List equals, so element order matters.
     */
    public final List nowPlaying;

    /**
     * Raw List compared the same way as nowPlaying, so order matters here too.
     */
    public final List original;

    public QueueRestoreData(NowPlayingQueueEntity queue, List nowPlaying, List original) {
        this.queue = queue;
        this.nowPlaying = nowPlaying;
        this.original = original;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueRestoreData)) {
            return false;
        }
        QueueRestoreData queueRestoreData = (QueueRestoreData) obj;
        return NullSafeEquals.equal(this.queue, queueRestoreData.queue) && NullSafeEquals.equal(this.nowPlaying, queueRestoreData.nowPlaying) && NullSafeEquals.equal(this.original, queueRestoreData.original);
    }

    @Override
    public final int hashCode() {
        NowPlayingQueueEntity nowPlayingQueueEntity = this.queue;
        int queueHash = (nowPlayingQueueEntity == null ? 0 : nowPlayingQueueEntity.hashCode()) * 31;
        // Both lists are dereferenced directly, so they must be non-null for hashing. Each step
        // multiplies the running value by 31 before adding the next list's hash.
        int nowPlayingHash = (this.nowPlaying.hashCode() + queueHash) * 31;
        return this.original.hashCode() + nowPlayingHash;
    }

    @Override
    public final String toString() {
        return "QueueRestoreData(queue=" + this.queue + ", nowPlaying=" + this.nowPlaying + ", original=" + this.original + ")";
    }
}
