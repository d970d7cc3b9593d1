/*
 * Two operation kinds, READ and VALIDATION, with no data or behaviour.
 */
package app.dispatch2;

public enum QueueOpKind {
    READ,
    VALIDATION,
}
