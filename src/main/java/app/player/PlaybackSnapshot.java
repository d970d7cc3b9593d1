/*
 * An immutable reading of a backend's position, play state, speed, audio session and completion
 * flag, with value equality over all five fields and a copy helper that replaces only position and
 * completion.
 */
package app.player;

import hashing.HashBuilder;

public final class PlaybackSnapshot {
    public final long positionMs;
    public final boolean playing;
    public final float speed;
    public final Integer audioSessionId;
    public final boolean completed;

    public PlaybackSnapshot(long positionMs, boolean playing, float speed, Integer audioSessionId, boolean completed) {
        this.positionMs = positionMs;
        this.playing = playing;
        this.speed = speed;
        this.audioSessionId = audioSessionId;
        this.completed = completed;
    }

    /**
     * Keeps playing, speed and audioSessionId from the given snapshot and takes the new position
     * and completed flag, so a playing snapshot at 5000 gives a playing one at 6000.
     */
    public static PlaybackSnapshot withPosition(PlaybackSnapshot snapshot, long positionMs, boolean completed) {
        boolean playing = snapshot.playing;
        float speed = snapshot.speed;
        Integer audioSessionId = snapshot.audioSessionId;
        return new PlaybackSnapshot(positionMs, playing, speed, audioSessionId, completed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackSnapshot other)) return false;

        // Speed uses Float.compare rather than ==, so NaN matches NaN and 0.0 does not match -0.0.
        return this.positionMs == other.positionMs && this.playing == other.playing && Float.compare(this.speed, other.speed) == 0 && this.audioSessionId.equals(other.audioSessionId) && this.completed == other.completed;
    }

    @Override
    public final int hashCode() {
        // Folds the same five fields that equals compares, with factor 31 at each step through
        // HashBuilder.
        return Boolean.hashCode(this.completed) + ((this.audioSessionId.hashCode() + HashBuilder.hashFloat(HashBuilder.hashBoolean(Long.hashCode(this.positionMs) * 31, 31, this.playing), this.speed, 31)) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is BackendReading, so logs show that name for these values.
        return "BackendReading(positionMs=" + this.positionMs + ", playing=" + this.playing + ", speed=" + this.speed + ", audioSessionId=" + this.audioSessionId + ", completed=" + this.completed + ")";
    }
}
