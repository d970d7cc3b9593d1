/*
 * Unchecked IllegalStateException subtype that carries only a message.
 */
package app.player;

public final class PlayerStateException2 extends IllegalStateException {
    public PlayerStateException2(String message) {
        super(message);
    }
}
