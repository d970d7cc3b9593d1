/*
 * Pairs a playlist name with its raw text. The constructor's getClass call rejects a null name.
 * equals and hashCode use both fields, and toString labels the value "Success".
 */
package app.playback5;

public final class PlaylistText {
    public final String playlistName;
    public final String rawText;

    public PlaylistText(String playlistName, String rawText) {
        playlistName.getClass();
        this.playlistName = playlistName;
        this.rawText = rawText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlaylistText) {
                PlaylistText playlistText = (PlaylistText) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.playlistName, playlistText.playlistName) && this.rawText.equals(playlistText.rawText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.rawText.hashCode() + (this.playlistName.hashCode() * 31);
    }

    public final String toString() {
        return "Success(playlistName=" + this.playlistName + ", rawText=" + this.rawText + ")";
    }
}
