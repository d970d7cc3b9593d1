/*
 * An IllegalStateException subtype for player errors, built from a message and, optionally, a
 * cause.
 */
package app.player;

public final class PlayerStateException extends IllegalStateException {
    public PlayerStateException(String message) {
        super(message);
    }

    public PlayerStateException(String message, Throwable cause) {
        super(message, cause);
    }

}
