package library3;

/**
 * Where the shown position was taken: while playing, timestampMs is the elapsedRealtime the
 * position counts from; useNow tells that the timestamp is already set for the current play.
 */
public final class PositionState {
    public final boolean useNow;
    public final long timestampMs;

    public PositionState(boolean useNow, long timestampMs) {
        this.useNow = useNow;
        this.timestampMs = timestampMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PositionState)) return false;
        PositionState that = (PositionState) other;
        return useNow == that.useNow && timestampMs == that.timestampMs;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(useNow) * 31 + Long.hashCode(timestampMs);
    }

    @Override
    public String toString() {
        return "PositionState(useNow=" + useNow + ", timestampMs=" + timestampMs + ")";
    }
}
