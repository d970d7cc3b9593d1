package app.dispatch2;

/**
 * Thrown when the playback queue cannot be read, for example when its restore from the database
 * failed.
 */
public final class QueueException extends Exception {
    public QueueException(String message, Throwable cause) {
        super(message, cause);
    }
}
