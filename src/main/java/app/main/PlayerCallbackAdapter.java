package app.main;

import app.checks.NullSafeEquals;
import app.position.PositionSample;
import app.position.SeekAnchor;
import app.text.StringUtils;
import app.util.CollectionUtils;

/**
 * One adapter serves many roles; target holds what the role works on (the panel for the surface's
 * gestures, the binder for the startup collectors, a cached bitmap, a seek anchor). The library
 * callbacks R8 merged in here are kept apart (README, library code kept out of the build).
 */
public final class PlayerCallbackAdapter implements GestureCallback {

    /** Object this adapter delegates to; its type depends on where the adapter is used. */
    public Object target;

    public PlayerCallbackAdapter() {
        this.target = null;
    }

    public PlayerCallbackAdapter(Object obj) {
        this.target = obj;
    }


    /**
     * Returns the position to seek to for one step of sample.stepMs, or null when the item id is
     * blank or the step is zero. Steps on the same item within 3000 ms build on the previous
     * target, so rapid taps add up while the player lags. Example: at 10000 with step 10000 the
     * target is 20000. A second tap 1000 ms later, with the player still reporting 10500, lies in
     * the anchor range and is more than 2500 from 20000, so it gives 30000.
     */
    public Long resolveScrubTime(PositionSample sample) {
        long step = sample.stepMs;
        String itemId = sample.itemId;
        if (!StringUtils.isBlank(itemId) && step != 0L) {
            long position = sample.positionMs;
            // A negative reported position is treated as the start.
            if (position < 0L) {
                position = 0L;
            }
            SeekAnchor anchor = (SeekAnchor) this.target;
            // The previous anchor is reused only for the same item, shortly after it was made, while the
            // reported position is inside its range but not yet near its target.
            if (anchor != null && NullSafeEquals.areEqual(anchor.itemId, itemId)) {
                long age = sample.timestampMs - anchor.timestampMs;
                // A negative age, from a sample older than the anchor, also discards it.
                if (0L <= age && age <= 3000L) {
                    // The range allows 2500 ms around what the anchor saw; the low end is floored
                    // at 0 and the high end cannot overflow.
                    long low = anchor.minMs - 2500L;
                    if (low < 0L) {
                        low = 0L;
                    }
                    long high = saturatingAdd(anchor.maxMs, 2500L);
                    if (low < high) {
                        long highRemainder = high % 1L;
                        long highModulo = highRemainder < 0L ? highRemainder + 1L : highRemainder;
                        long lowRemainder = low % 1L;
                        long offset = (highModulo - (lowRemainder < 0L ? lowRemainder + 1L : lowRemainder)) % 1L;
                        high -= offset < 0L ? offset + 1L : offset;
                    }
                    if (position <= high && low <= position) {
                        long anchorTarget = anchor.targetMs;
                        // Once playback is within 2500 ms of the target, the anchor is dropped and
                        // the reported position is used.
                        if ((anchorTarget >= position ? anchorTarget - position : position - anchorTarget) <= 2500L) {
                            anchor = null;
                        }
                    } else {
                        anchor = null;
                    }
                } else {
                    anchor = null;
                }
            } else {
                anchor = null;
            }
            this.target = anchor;
            long base = anchor != null ? anchor.targetMs : position;
            long duration = sample.durationMs;
            long noMinimum = Long.MAX_VALUE;
            long limit;
            // Targets stop 1000 ms before the end: duration 180000 caps at 179000, and durations
            // under 1000 cap at 0. A duration of 0 or less gives no upper cap.
            if (duration > 0L) {
                long beforeEnd = duration - 1000L;
                limit = beforeEnd < 0L ? 0L : beforeEnd;
            } else {
                limit = Long.MAX_VALUE;
            }
            // The saturating add keeps a huge step from wrapping before the clamp to 0..limit.
            long next = CollectionUtils.clamp(saturatingAdd(base, step), 0L, limit);
            // The new range covers the old range, the reported position and the new target.
            // Without an old anchor, the MAX_VALUE and 0 seeds leave only position and target.
            this.target = new SeekAnchor(sample.itemId, next, sample.timestampMs,
                    Math.min(position, Math.min(next, anchor != null ? anchor.minMs : noMinimum)),
                    Math.max(position, Math.max(next, anchor != null ? anchor.maxMs : 0L)));
            return next;
        }
        return null;
    }

    /**
     * Saturating addition that clamps to Long.MAX_VALUE or Long.MIN_VALUE.
     */
    public static long saturatingAdd(long a, long b) {
        // Example: Long.MAX_VALUE - 5 plus 10 gives Long.MAX_VALUE instead of wrapping negative.
        if (b > 0 && a > Long.MAX_VALUE - b) return Long.MAX_VALUE;
        if (b < 0 && a < Long.MIN_VALUE - b) return Long.MIN_VALUE;
        return a + b;
    }
}
