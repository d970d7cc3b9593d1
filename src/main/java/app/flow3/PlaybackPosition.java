/*
 * Immutable value pairing a song id with a position; equality and hashing use both fields.
 */
package app.flow3;

import app.strings.HashUtil;

import app.builders.HashBuilder;

public final class PlaybackPosition implements ReleaseUriContinuation {
    public final long songId;
    public final long position;

    public PlaybackPosition(long songId, long position) {
        this.songId = songId;
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackPosition)) {
            return false;
        }
        PlaybackPosition playbackPosition = (PlaybackPosition) other;
        if (this.songId != playbackPosition.songId) {
            return false;
        }
        return this.position == playbackPosition.position;
    }

    @Override
    public int hashCode() {
        // Example: songId 1 and position 2 give 1*31+2 = 33, because Long.hashCode of a small
        // non-negative value is the value itself.
        return (Long.hashCode(this.songId) * 31) + Long.hashCode(this.position);
    }

    @Override
    public String toString() {
        long j = this.songId;
        // Builds its text from the prefixes Position(songId= and , position= with the two values.
        return HashUtil.finish(HashBuilder.start(j, "Position(songId=", ", position="), this.position, ")");
    }
}
