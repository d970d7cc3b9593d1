/*
 * Immutable value pairing a float speed with its display label, used as the per-row option in the
 * speed sheet.
 */
package app.speed;

public final class SpeedOption {
    public final float speed;
    public final String label;

    public SpeedOption(float speed, String label) {
        this.speed = speed;
        this.label = label;
    }

    @Override
    public String toString() {
        return "SpeedOption(speed=" + this.speed + ", label=" + this.label + ")";
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the float hash plus the label hash, so label must be non-null.
        return this.label.hashCode() + ((Float.hashCode(this.speed) * 31));
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, matching
            // Float.hashCode so equal options hash alike.
            return other instanceof SpeedOption && Float.compare(this.speed, ((SpeedOption) other).speed) == 0 && this.label.equals(((SpeedOption) other).label);
        } else {
            return true;
        }
    }
}
