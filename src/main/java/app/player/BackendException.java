/*
 * Checked exception that wraps a cause with a message and adds no fields of its own.
 */
package app.player;

public final class BackendException extends Exception {
    public BackendException(String str, Throwable th) {
    	super(str, th);
    }
}
