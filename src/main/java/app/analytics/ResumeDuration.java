/*
 * Resume-playback durations as event values. AnalyticsLogger.mapCooldown can return every constant
 * but Off, and logResumeDuration sends the string, such as "10m".
 */
package app.analytics;

public enum ResumeDuration implements EventValue {
    Off("off"),
    OneMinute("1m"),
    FiveMinutes("5m"),
    TenMinutes("10m"),
    TwentyMinutes("20m"),
    ThirtyMinutes("30m"),
    SixtyMinutes("60m");

    public static final AnalyticsLogger Companion = new AnalyticsLogger();
    public final String value;

    private ResumeDuration(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
