/*
 * Rewind and fast-forward step options as event values, from "off" to "60s", each passing its
 * string to analytics parameters.
 */
package app.analytics;

public enum RewindTimeOption implements EventValue {
    Off("off"),
    FiveSeconds("5s"),
    TenSeconds("10s"),
    ThirtySeconds("30s"),
    SixtySeconds("60s");

    public static final AnalyticsLogger Companion = new AnalyticsLogger();
    public final String value;

    private RewindTimeOption(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
