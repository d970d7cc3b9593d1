package app.queue;

/**
 * Why the queue moves on: the current item played to its end, or the user skipped. Repeat-one
 * stays on the same item only at a natural end.
 */
public enum AdvanceReason {
    NATURAL_COMPLETION,
    MANUAL
}
