/*
 * Two settings-banner sources as event values, each giving its string to analytics parameters.
 */
package app.analytics;

public enum BannerMode implements EventValue {
    SettingsBanner("Settings_banner"),
    SettingsPureblack("Settings_pureblack");

    public final String value;

    private BannerMode(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
