/*
 * A value pairing a theme mode with a palette number. ThemeOptions builds one for every selectable
 * option, and equality and hash use both fields, with the hash computed as 31 times the mode's
 * hash plus the palette.
 */
package app.theme4;

/**
 * Represents a theme choice consisting of a mode and a palette
 */
public final class ThemeChoice {
    public final ThemeMode mode;
    public final int palette;

    public ThemeChoice(ThemeMode themeMode, int i) {
        // Throws NullPointerException on a null mode, which the later mode.hashCode() call relies
        // on.
        themeMode.getClass();
        this.mode = themeMode;
        this.palette = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeChoice)) {
            return false;
        }
        ThemeChoice themeChoice = (ThemeChoice) obj;
        // The modes are compared by reference, while the palettes are compared as ints.
        return this.mode == themeChoice.mode && this.palette == themeChoice.palette;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.palette) + (this.mode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ThemeChoice(mode=" + this.mode + ", palette=" + this.palette + ")";
    }
}
