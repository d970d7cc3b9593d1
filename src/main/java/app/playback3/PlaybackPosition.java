package app.playback3;

/**
 * Answer to a request that needs no other result: the playback position once it was handled, or
 * null when nothing is loaded.
 */
public final class PlaybackPosition implements QueueResponse {
    public final Long positionMs;

    public PlaybackPosition(Long positionMs) {
        this.positionMs = positionMs;
    }

    /** Moves playback of the current item to positionMs. */
    public static void seekTo(long positionMs) {
        PlaybackCommands.send(new Seek(positionMs));
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof PlaybackPosition
                && kotlin.jvm.internal.Intrinsics.areEqual(positionMs, ((PlaybackPosition) other).positionMs);
    }

    @Override
    public int hashCode() {
        return positionMs == null ? 0 : positionMs.hashCode();
    }

    @Override
    public String toString() {
        return "Position(positionMs=" + positionMs + ")";
    }
}
