/*
 * Event descriptor for "premium_pv_source", shared through instance; AnalyticsLogger.logEvent uses
 * that value as the Firebase event name.
 */
package app.analytics;

import app.common.TaggedValue;

public final class PremiumPvSourceEvent extends TaggedValue {
    public static final PremiumPvSourceEvent instance = new PremiumPvSourceEvent(9, "premium_pv_source");

    /**
     * Any two instances are equal, matching the constant hashCode; toString gives
     * "PremiumPvSource" for display, not the logged name.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PremiumPvSourceEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -646955818;
    }

    @Override
    public final String toString() {
        return "PremiumPvSource";
    }

    public PremiumPvSourceEvent(int tag, Object value) {
        super(tag, value);
    }
}
