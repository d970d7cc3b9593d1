package app.position;

/**
 * One seek step request: the item, where the player says it is, the item's duration (0 or less:
 * unknown), the step (negative goes back) and when the position was read.
 */
public final class PositionSample {
    public final String itemId;
    public final long positionMs;
    public final long durationMs;
    public final long stepMs;
    public final long timestampMs;

    public PositionSample(String itemId, long positionMs, long durationMs, long stepMs, long timestampMs) {
        this.itemId = itemId;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.stepMs = stepMs;
        this.timestampMs = timestampMs;
    }
}
