package app.main;

import numeric.CollectionUtils;
import refs.NullSafeEquals;

/**
 * Mutable state for tracking artwork scale animations when play/pause toggles.
 */
public final class ArtworkScaleTracker {
    public Boolean lastPlaying;
    public float scale;
    public boolean animating;

    /**
     * Computes the clamped target scale from the tracked state.
     *
     * @param animate Whether to animate the transition
     * @return The render data (scale + animate flag)
     */
    public final ArtworkScaleRender computeScale(boolean animate) {
        // Only while playing does scale shrink the artwork: scale 1 gives 0.9, 0.5 gives about
        // 0.95, and 0 gives 1.0. Paused or unknown always gives 1.0.
        float target = 1.0f - (NullSafeEquals.areEqual(this.lastPlaying, Boolean.TRUE) ? 1.0f : 0.0f) * 0.100000024f * this.scale;
        return new ArtworkScaleRender(CollectionUtils.coerceIn(target, 0.9f, 1.0f), animate);
    }
}
