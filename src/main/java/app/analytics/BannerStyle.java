/*
 * Two settings-banner styles as event values; getValue passes strings such as "Settings_banner" to
 * parameters.
 */
package app.analytics;

public enum BannerStyle implements EventValue {
    SettingsBanner("Settings_banner"),
    SettingsPureblack("Settings_pureblack");

    public final String value;

    private BannerStyle(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
