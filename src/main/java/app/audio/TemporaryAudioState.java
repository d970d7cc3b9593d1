/*
 * Snapshot of the audio controller's playback flags plus position and duration in milliseconds.
 * AudioPlayerViewModel puts the no-argument instance into the controller before each load and
 * reads these fields in publishState. There, failed selects an error state, and the other flags
 * and times feed the ready state.
 */
package app.audio;

import app.util.HashBuilder;

public final class TemporaryAudioState {
    public final boolean loading;
    public final boolean ready;
    public final boolean playing;
    public final boolean completed;
    public final boolean failed;
    public final long positionMs;
    public final long durationMs;

    public TemporaryAudioState(boolean loading, boolean ready, boolean playing, boolean completed, boolean failed, long positionMs, long durationMs) {
        this.loading = loading;
        this.ready = ready;
        this.playing = playing;
        this.completed = completed;
        this.failed = failed;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    /**
     * All flags are false and both times are 0; publishState turns this into a READY state whose
     * readiness flag is false because durationMs is 0.
     */
    public TemporaryAudioState() {
        this(false, false, false, false, false, 0L, 0L);
    }

    // When bit 16 of the mask is clear, the copy is always marked as failed.
    public static TemporaryAudioState copy(
            TemporaryAudioState $this, boolean loading, boolean ready, boolean playing, boolean completed, long positionMs, long durationMs, int mask) {
        // Each set bit from 1 to 64 keeps the matching field of $this, and a clear bit takes the
        // argument. Mask 127 returns a copy equal to $this, while mask 0 takes every argument and
        // sets failed.
        boolean loading2 = (mask & 1) != 0 ? $this.loading : loading;
        boolean ready2 = (mask & 2) != 0 ? $this.ready : ready;
        boolean playing2 = (mask & 4) != 0 ? $this.playing : playing;
        boolean completed2 = (mask & 8) != 0 ? $this.completed : completed;
        boolean failed = (mask & 16) != 0 ? $this.failed : true;
        long positionMs2 = (mask & 32) != 0 ? $this.positionMs : positionMs;
        long durationMs2 = (mask & 64) != 0 ? $this.durationMs : durationMs;
        $this.getClass();
        return new TemporaryAudioState(loading2, ready2, playing2, completed2, failed, positionMs2, durationMs2);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TemporaryAudioState)) {
            return false;
        }
        TemporaryAudioState temporaryAudioState = (TemporaryAudioState) other;
        if (this.loading != temporaryAudioState.loading) {
            return false;
        }
        if (this.ready != temporaryAudioState.ready) {
            return false;
        }
        if (this.playing != temporaryAudioState.playing) {
            return false;
        }
        if (this.completed != temporaryAudioState.completed) {
            return false;
        }
        if (this.failed != temporaryAudioState.failed) {
            return false;
        }
        if (this.positionMs != temporaryAudioState.positionMs) {
            return false;
        }
        return this.durationMs == temporaryAudioState.durationMs;
    }

    public final int hashCode() {
        // equals checks all seven fields and hashCode folds in the same seven through 31-based
        // steps, so equal snapshots hash alike.
        int hashCode = Boolean.hashCode(this.loading) * 31;
        int combined = HashBuilder.hashLong(HashBuilder.hashBoolean(HashBuilder.hashBoolean(HashBuilder.hashBoolean(HashBuilder.hashBoolean(hashCode, 31, this.ready), 31, this.playing), 31, this.completed), 31, this.failed), 31, this.positionMs);
        return Long.hashCode(this.durationMs) + combined;
    }

    public final String toString() {
        return "TemporaryAudioState(loading=" + this.loading + ", ready=" + this.ready + ", playing=" + this.playing + ", completed=" + this.completed + ", failed=" + this.failed + ", positionMs=" + this.positionMs + ", durationMs=" + this.durationMs + ")";
    }
}
