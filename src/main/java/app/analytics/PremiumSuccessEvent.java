/*
 * Event descriptor for "premium_success_source", shared through instance; AnalyticsLogger.logEvent
 * uses that value as the Firebase event name.
 */
package app.analytics;

import app.common.TaggedValue;

public final class PremiumSuccessEvent extends TaggedValue {
    public static final PremiumSuccessEvent instance = new PremiumSuccessEvent(9, "premium_success_source");
    /**
     * Static and mutable, shared by all callers, holding a BannerMode, and null until assigned.
     */
    public static BannerMode currentSource;

    /**
     * All instances are equal, which agrees with the constant hashCode, so any instance stands for
     * this event.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PremiumSuccessEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1422750729;
    }

    @Override
    public final String toString() {
        return "PremiumSuccessSource";
    }

    public PremiumSuccessEvent(int tag, Object value) {
        super(tag, value);
    }
}
