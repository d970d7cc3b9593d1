/*
 * Result state for a song that is unavailable, carrying a message resource. Two instances are
 * equal, and hash alike, exactly when their messages are equal.
 */
package app.library2;

public final class SongUnavailableState implements ResultState {
    /**
     * Must not be null, because hashCode and equals call it directly.
     */
    public final app.resource.Resource message;

    public SongUnavailableState(final app.resource.Resource message) {
        this.message = message;
    }

    public final int hashCode() {
        return message.hashCode();
    }

    public final String toString() {
        return "SongUnavailable(message=" + message + ")";
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SongUnavailableState) {
            return message.equals(((SongUnavailableState) other).message);
        }
        return false;
    }
}
