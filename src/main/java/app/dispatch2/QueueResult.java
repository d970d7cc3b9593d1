package app.dispatch2;

/**
 * Outcome of restoring the queue from the database: QueueSuccess or QueueFailure.
 */
public interface QueueResult {
}
