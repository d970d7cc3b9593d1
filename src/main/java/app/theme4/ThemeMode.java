package app.theme4;

/**
 * How the app chooses between light and dark: value is what "theme_mode" stores, nightMode the
 * AppCompatDelegate night mode it applies (-1 follow system, 1 no, 2 yes).
 */
public enum ThemeMode {
    FOLLOW_SYSTEM(0, -1),
    LIGHT(1, 1),
    DARK(2, 2);

    public final int value;
    public final int nightMode;

    ThemeMode(int value, int nightMode) {
        this.value = value;
        this.nightMode = nightMode;
    }
}
