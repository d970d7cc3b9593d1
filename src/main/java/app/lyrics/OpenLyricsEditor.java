/*
 * UI event that opens the lyrics editor for one song id. Equality, hashing and the
 * OpenLyricsEditor(songId=N) text all depend only on that id.
 */
package app.lyrics;

import app.util.HashUtil;

public final class OpenLyricsEditor implements UiEvent {
    /**
     * Database id of the song whose lyrics are edited.
     */
    public final long songId;

    public OpenLyricsEditor(long j5) {
        this.songId = j5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OpenLyricsEditor) {
            return this.songId == ((OpenLyricsEditor) obj).songId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.songId);
    }

    @Override
    public final String toString() {
        return HashUtil.formatLong(this.songId, "OpenLyricsEditor(songId=", ")");
    }
}
