package app.queue;

/**
 * A replaced queue starts at the entry at index; null or out of range starts at the first entry,
 * or at a random one when the queue plays shuffled.
 */
public final class IndexPosition implements QueueSelection {
    public final Integer index;

    public IndexPosition(Integer index) {
        this.index = index;
    }
}
