/*
 * Theme choices as event values. AnalyticsLogger.logThemeApply sends getValue, such as
 * "pure_black", as the theme_apply user property, but clears the property for FollowSystem.
 */
package app.analytics;

public enum ThemeMode implements EventValue {
    FollowSystem("follow_system"),
    Dark("dark"),
    Light("light"),
    PureBlack("pure_black"),
    Blue("blue"),
    Green("green"),
    Red("red"),
    Purple("purple"),
    Cyan("cyan"),
    Orange("orange"),
    Image("image");

    public static final AnalyticsLogger Companion = new AnalyticsLogger();
    public final String value;

    private ThemeMode(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
