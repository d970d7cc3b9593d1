package app.dispatch2;

/**
 * Where inserted songs go in the queue: right after the current song, or at the end.
 */
public enum QueueDirection {
    NEXT,
    END
}
