/*
 * A failure outcome of creating a playlist, kept as a DownloadSession, whose equality, hash and
 * text all come from the exception it carries.
 */
package app.library;

/** Creating a playlist failed; cause is the exception the insert raised. */
public final class PlaylistError extends DownloadSession {
    public final Throwable cause;

    public PlaylistError(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        // Throwable does not override equals, so two errors match only on the same cause object
        // unless the cause's class defines equality.
        return this == other || (other instanceof PlaylistError && cause.equals(((PlaylistError) other).cause));
    }

    @Override
    public final int hashCode() {
        return cause.hashCode();
    }

    @Override
    public final String toString() {
        return "PlaylistError(cause=" + cause + ")";
    }
}
