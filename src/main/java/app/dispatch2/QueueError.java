/*
 * Three reasons a queue edit can be rejected, carried in QueueEditResult.rejection.
 */
package app.dispatch2;

public enum QueueError {
    ENTRY_NOT_FOUND,

    MOVE_ANCHOR_NOT_FOUND,

    CURRENT_CANNOT_BE_PRESERVED,
}
