/*
 * Immutable value holding a song id, a start position and a playback speed, with equality and
 * hashing over all three fields.
 */
package app.flow3;

import app.builders.HashBuilder;

public final class PlaybackStart implements ReleaseUriContinuation {
    public final long songId;
    public final long position;
    public final float speed;

    public PlaybackStart(long songId, long position, float speed) {
        this.songId = songId;
        this.position = position;
        this.speed = speed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackStart)) {
            return false;
        }
        PlaybackStart playbackStart = (PlaybackStart) other;
        if (this.songId != playbackStart.songId) {
            return false;
        }
        if (this.position != playbackStart.position) {
            return false;
        }
        // Float.compare rather than == makes two NaN speeds equal and treats 0.0 and -0.0 as
        // different, which matches Float.hashCode.
        return Float.compare(this.speed, playbackStart.speed) == 0;
    }

    @Override
    public int hashCode() {
        // The song id and position are mixed by HashBuilder.combine, and then the speed's hash is
        // added.
        int hash = HashBuilder.combine(Long.hashCode(this.songId) * 31, 31, this.position);
        return Float.hashCode(this.speed) + hash;
    }

    @Override
    public String toString() {
        long j = this.songId;
        long j2 = this.position;
        // Builds text that begins with Start(songId= and lists all three fields.
        return HashBuilder.start(j, "Start(songId=", ", position=").append(j2).append(", speed=").append(this.speed).append(")").toString();
    }
}
