/*
 * A LyricsState that carries a string resource id for an error message; two errors are equal when
 * their ids match.
 */
package app.lyrics;

public final class LyricsError implements LyricsState {
    public final int messageRes;

    public LyricsError(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LyricsError)) {
            return false;
        }
        LyricsError error = (LyricsError) obj;
        return messageRes == error.messageRes;
    }

    @Override
    public final int hashCode() {
        // Hashes only the id, which keeps it consistent with equals.
        return Integer.hashCode(messageRes);
    }

    @Override
    public final String toString() {
        return d2.a_2.n(messageRes, "Error(messageRes=", ")");
    }
}
