/*
 * Immutable value pairing a target artwork scale with a flag for whether the change animates,
 * compared field by field so equal requests are interchangeable.
 */
package app.main;

/** Target scale for the artwork renderer and whether the change is animated. */
public final class ArtworkScaleRender {
    public final float targetScale;
    public final boolean animated;

    public ArtworkScaleRender(float targetScale, boolean animated) {
        this.targetScale = targetScale;
        this.animated = animated;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArtworkScaleRender)) {
            return false;
        }
        ArtworkScaleRender other = (ArtworkScaleRender) o;
        // Float.compare counts NaN as equal to NaN and tells 0.0 from -0.0, which keeps equals
        // consistent with Float.hashCode.
        if (Float.compare(targetScale, other.targetScale) != 0) {
            return false;
        }
        return animated == other.animated;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the scale's hash plus the flag's hash, where Boolean.hashCode gives
        // 1231 for true and 1237 for false.
        int result = Float.hashCode(targetScale) * 31;
        return Boolean.hashCode(animated) + result;
    }

    @Override
    public final String toString() {
        return "ArtworkScaleRender(targetScale=" + targetScale + ", animated=" + animated + ")";
    }
}
