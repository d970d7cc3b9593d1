package app.queue;

/**
 * Which entry of a replaced queue becomes current: the entry current now (KeepCurrentPosition)
 * or the one at an index (IndexPosition).
 */
public interface QueueSelection {
}
