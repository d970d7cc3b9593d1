/*
 * Value holding a list of queue items, an optional index and an optional item, with equality and
 * hashing based on content.
 */
package app.dispatch2;

import java.util.ArrayList;

import app.db.model.NowPlayingQueueItemWithPlayback;
import kotlin.jvm.internal.Intrinsics;

public final class QueueSnapshot {
    public final ArrayList items;
    public final Integer index;
    public final NowPlayingQueueItemWithPlayback item;

    public QueueSnapshot(ArrayList items, Integer index, NowPlayingQueueItemWithPlayback item) {
        this.items = items;
        this.index = index;
        this.item = item;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // items is dereferenced here and in hashCode, so it must be non-null; ArrayList.equals is
        // element-wise and order-sensitive, while index and item may be null.
        return other instanceof QueueSnapshot &&
                this.items.equals(((QueueSnapshot) other).items) &&
                Intrinsics.areEqual(this.index, ((QueueSnapshot) other).index) &&
                Intrinsics.areEqual(this.item, ((QueueSnapshot) other).item);
    }

    @Override
    public int hashCode() {
        int hash = items.hashCode() * 31;
        // A null index or item adds 0; an empty list hashes to 1, so with both null the result is
        // (1*31+0)*31+0 = 961.
        hash = (hash + (index == null ? 0 : index.hashCode())) * 31;
        return hash + (item != null ? item.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "QueueSnapshot(" +
                "items=" + items + ", " +
                "index=" + index + ", " +
                "item=" + item +
                ")";
    }
}
