package palette;

/** Colours of the home screen's pill tabs, read from the theme. */
public final class PillColors {
    /** Background of the selected pill. */
    public final int primary;
    /** Background of an unselected pill. */
    public final int surfaceContainer;
    /** Text on the selected pill. */
    public final int onPrimary;
    /** Text on an unselected pill. */
    public final int onSurface;
    /** Border of an unselected pill. */
    public final int outline;

    public PillColors(int primary, int surfaceContainer, int onPrimary, int onSurface, int outline) {
        this.primary = primary;
        this.surfaceContainer = surfaceContainer;
        this.onPrimary = onPrimary;
        this.onSurface = onSurface;
        this.outline = outline;
    }
}
