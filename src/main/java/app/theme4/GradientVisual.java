/*
 * A theme visual given by a start color and an end color, with value equality on both. Its hash
 * weights the start color by 31 and adds the end color, so start=1 and end=2 give 33.
 */
package app.theme4;

public final class GradientVisual implements ThemeVisual {
    public final int endColor;
    public final int startColor;

    public GradientVisual(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GradientVisual) {
                GradientVisual that = (GradientVisual) o;
                // Both colors must match; a swapped pair is not equal.
                if (this.startColor != that.startColor || this.endColor != that.endColor) return false;
            } else return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Order matters: start=2 and end=1 give 63, not 33.
        return Integer.hashCode(endColor) + (Integer.hashCode(startColor) * 31);
    }

    @Override
    public String toString() {
        return "Gradient(startColor=" + this.startColor + ", endColor=" + this.endColor + ")";
    }
}
