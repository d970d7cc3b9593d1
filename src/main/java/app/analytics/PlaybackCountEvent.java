/*
 * Event descriptor for "playback_count", shared through instance; AnalyticsLogger.logEvent sends
 * that value as the Firebase event name.
 */
package app.analytics;

import app.common.TaggedValue;

public final class PlaybackCountEvent extends TaggedValue {
    public static final PlaybackCountEvent instance = new PlaybackCountEvent(9, "playback_count");

    /**
     * All instances are equal, matching the constant hashCode; toString gives the display name
     * "PlaybackCount", not the logged name.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaybackCountEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1299873490;
    }

    @Override
    public final String toString() {
        return "PlaybackCount";
    }

    public PlaybackCountEvent(int tag, Object value) {
        super(tag, value);
    }
}
