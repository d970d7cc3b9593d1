/*
 * Cache size choices as event values, from "off" up to "500kb", each passing its string to
 * analytics parameters.
 */
package app.analytics;

public enum CacheSizeLimit implements EventValue {
    Off("off"),
    FiftyKb("50kb"),
    OneHundredKb("100kb"),
    ThreeHundredKb("300kb"),
    FiveHundredKb("500kb");

    public static final AnalyticsLogger Companion = new AnalyticsLogger();
    public final String value;

    private CacheSizeLimit(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
