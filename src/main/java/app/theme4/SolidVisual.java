/*
 * A theme visual made of one color, compared and hashed by that color alone.
 */
package app.theme4;

import app.util.HashUtil;

public final class SolidVisual implements ThemeVisual {
    public final int color;

    public SolidVisual(int i) {
        this.color = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another SolidVisual holding the same color value.
        return (obj instanceof SolidVisual) && this.color == ((SolidVisual) obj).color;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return HashUtil.describe(this.color, "Solid(color=", ")");
    }
}
