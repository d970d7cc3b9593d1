package app.library2;

/**
 * How the albums tab lays out its albums. id is the value stored in the settings (the ordinal).
 */
public enum LayoutMode {
    LIST(0),
    GRID(1);

    public final int id;

    LayoutMode(int id) {
        this.id = id;
    }
}
