package app.dispatch2;

/**
 * The queue's repeat mode. Stored by name in the now-playing queue table; the loop button cycles
 * through the constants in declaration order.
 */
public enum PlayMode {
    SEQUENTIAL,

    REPEAT_ALL,

    REPEAT_ONE,
}
