/*
 * UI event that opens a lyrics search for a song, carrying its id, title and artist. Two events
 * are equal only when all three fields match. The hash and the OpenLyricsSearch(songId=...,
 * songTitle=..., artist=...) text are built from the same three fields.
 */
package app.lyrics;

import app.support.HashBuilder;
import app.util.HashUtil;

import kotlin.jvm.internal.Intrinsics;

public final class OpenLyricsSearch implements UiEvent {
    public final long songId;
    public final String songTitle;
    /**
     * equals accepts null here, but hashCode calls artist.hashCode(), so a null artist fails only
     * when the event is hashed.
     */
    public final String artist;

    public OpenLyricsSearch(long j5, String str, String str2) {
        this.songId = j5;
        this.songTitle = str;
        this.artist = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenLyricsSearch)) {
            return false;
        }
        OpenLyricsSearch openLyricsSearch = (OpenLyricsSearch) obj;
        if (this.songId != openLyricsSearch.songId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.songTitle, openLyricsSearch.songTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artist, openLyricsSearch.artist)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the id hash times 31 with the title, then adds the artist's hash.
        return this.artist.hashCode() + HashBuilder.addHash(Long.hashCode(this.songId) * 31, 31, this.songTitle);
    }

    @Override
    public final String toString() {
        return HashUtil.concat(HashBuilder.startWithLongAndString(this.songId, "OpenLyricsSearch(songId=", ", songTitle=", this.songTitle), ", artist=", this.artist, ")");
    }
}
