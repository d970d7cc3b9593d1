/*
 * Event descriptor for "screen_view", shared through instance; AnalyticsLogger.logEvent sends that
 * value as the Firebase event name.
 */
package app.analytics;

import app.common.TaggedValue;

public final class ScreenViewEvent extends TaggedValue {
    public static final ScreenViewEvent instance = new ScreenViewEvent(9, "screen_view");

    /**
     * All instances are equal, matching the constant hashCode; toString gives "ScreenView" for
     * display only.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScreenViewEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1555168557;
    }

    @Override
    public final String toString() {
        return "ScreenView";
    }

    public ScreenViewEvent(int tag, Object value) {
        super(tag, value);
    }
}
