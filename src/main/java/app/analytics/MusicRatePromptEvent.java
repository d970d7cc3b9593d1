/*
 * Event descriptor for "music_rate_prompt_result", shared through instance;
 * AnalyticsLogger.logEvent reads that value as the Firebase event name.
 */
package app.analytics;

import app.common.TaggedValue;

public final class MusicRatePromptEvent extends TaggedValue {
    public static final MusicRatePromptEvent instance = new MusicRatePromptEvent(9, "music_rate_prompt_result");
    /**
     * Static and mutable, shared by all callers, and null until assigned.
     */
    public static RatePromptTiming currentSource;

    /**
     * Any two instances are equal, which agrees with the constant hashCode, so each acts as the
     * same event key.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MusicRatePromptEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -413243132;
    }

    @Override
    public final String toString() {
        return "MusicRatePromptResult";
    }

    public MusicRatePromptEvent(int tag, Object value) {
        super(tag, value);
    }
}
