/*
 * Event descriptor for "settings_click", shared through INSTANCE; AnalyticsLogger.logEvent uses
 * that value as the Firebase event name.
 */
package app.analytics;

import app.common.TaggedValue;

public final class SettingsClickEvent extends TaggedValue {
    public static final SettingsClickEvent INSTANCE = new SettingsClickEvent(9, "settings_click");

    /**
     * Any two instances are equal, which agrees with the constant hashCode; toString gives
     * "SettingsClick" for display, not the logged name.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingsClickEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1614713411;
    }

    @Override
    public final String toString() {
        return "SettingsClick";
    }

    public SettingsClickEvent(int tag, Object value) {
        super(tag, value);
    }
}
