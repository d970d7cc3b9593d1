package app.position;

/**
 * The last seek target given for an item, when it was given, and the range of positions seen
 * around it (minMs to maxMs), so later steps can build on the target while the player lags.
 */
public final class SeekAnchor {
    public final String itemId;
    public final long targetMs;
    public final long timestampMs;
    public final long minMs;
    public final long maxMs;

    public SeekAnchor(String itemId, long targetMs, long timestampMs, long minMs, long maxMs) {
        this.itemId = itemId;
        this.targetMs = targetMs;
        this.timestampMs = timestampMs;
        this.minMs = minMs;
        this.maxMs = maxMs;
    }
}
