/*
 * A theme visual shown as a fixed drawable resource, with no state of its own. Every instance
 * equals every other and has the same hash, both taken from that one resource id.
 */
package app.theme4;

import com.pelnotra.arcmusic.R;

import app.util.HashUtil;

public final class DrawableVisual implements ThemeVisual {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // No fields to compare, so any DrawableVisual is equal.
        return obj instanceof DrawableVisual;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(R.drawable.img_theme_system);
    }

    @Override
    public final String toString() {
        // Formats the resource id between the given prefix and suffix.
        return HashUtil.describe(R.drawable.img_theme_system, "DrawableResource(resId=", ")");
    }
}
