/*
 * Unchecked exception with a fixed message; NextPlayerAction throws it when its first check
 * returns false.
 */
package app.player;

public final class SupersededActionException extends IllegalStateException {
    public SupersededActionException() {
    	super("Superseded backend action");
    }
}
