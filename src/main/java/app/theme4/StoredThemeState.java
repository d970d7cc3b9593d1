/*
 * A theme mode paired with a palette number, as read from saved settings. Equality and hash use
 * both fields, with the hash computed as 31 times the mode's hash plus the palette.
 */
package app.theme4;

public final class StoredThemeState {
    public final ThemeMode mode;
    public final int palette;

    public StoredThemeState(ThemeMode themeMode, int i) {
        // Throws NullPointerException on a null mode, so mode is never null afterwards.
        themeMode.getClass();
        this.mode = themeMode;
        this.palette = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoredThemeState)) {
            return false;
        }
        StoredThemeState storedThemeState = (StoredThemeState) obj;
        // The modes are compared by reference, not through equals.
        return this.mode == storedThemeState.mode && this.palette == storedThemeState.palette;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.palette) + (this.mode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "StoredThemeState(mode=" + this.mode + ", palette=" + this.palette + ")";
    }
}
