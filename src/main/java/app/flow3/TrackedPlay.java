package app.flow3;

/**
 * One play of a library song that the history follows: the song, the newest backend generation
 * seen, the position it started at, and when progress was last reported.
 */
public final class TrackedPlay {
    public final long mediaId;
    public long generation;
    public final long startPositionMs;
    public long lastReportMs;

    public TrackedPlay(long mediaId, long generation, long startPositionMs, long lastReportMs) {
        this.mediaId = mediaId;
        this.generation = generation;
        this.startPositionMs = startPositionMs;
        this.lastReportMs = lastReportMs;
    }

    @Override
    public String toString() {
        return "TrackedPlay(mediaId=" + mediaId + ", generation=" + generation + ", startPositionMs="
                + startPositionMs + ", lastReportMs=" + lastReportMs + ")";
    }
}
