package app.format;

import java.util.Locale;

/**
 * Formats a duration in milliseconds as minutes and seconds, "4:05", with hours in front once
 * there are any, "1:04:05", or always when alwaysShowHours is set. Null or negative is 0.
 */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    public static String format(boolean alwaysShowHours, Long millis) {
        long totalSeconds = millis == null || millis < 0L ? 0L : millis / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L || alwaysShowHours) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ROOT, "%d:%02d", minutes, seconds);
    }
}
