/*
 * Immutable pair of a background color and an icon color. equals and hashCode use both ints, so
 * two instances with the same colors are interchangeable as keys or when checking for change.
 */
package app.main;

public final class DefaultArtworkColors {
    public final int background;
    public final int icon;

    public DefaultArtworkColors(int background, int icon) {
        this.background = background;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultArtworkColors)) {
            return false;
        }
        DefaultArtworkColors defaultArtworkColors = (DefaultArtworkColors)obj;
        if (background != defaultArtworkColors.background) {
            return false;
        }
        return icon == defaultArtworkColors.icon;
    }

    @Override
    public final int hashCode() {
        // Hash is background*31 + icon, because Integer.hashCode returns the value itself; for
        // example, background 2 and icon 5 give 67.
        return Integer.hashCode(icon) + Integer.hashCode(background) * 31;
    }

    @Override
    public final String toString() {
        return "DefaultArtworkColors(background=" + background + ", icon=" + icon + ")";
    }
}
