package time;

import java.util.Locale;

/** Playback times as the player shows them. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * A position or length in milliseconds as "m:ss", or "h:mm:ss" from one hour on when
     * withHours is set; negative values read as 0.
     */
    public static String formatDuration(boolean withHours, long millis) {
        long totalSeconds = Math.max(millis, 0L) / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds / 60L % 60L;
        long seconds = totalSeconds % 60L;
        if (withHours && hours > 0L) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ROOT, "%d:%02d", totalSeconds / 60L, seconds);
    }
}
