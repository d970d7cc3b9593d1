package datastore;

import java.util.Locale;

/** Time formatting for the player and the song details. */
public final class PreferencesDataStoreKt {
    private PreferencesDataStoreKt() {
    }

    /**
     * A duration in milliseconds as minutes and seconds ("3:07"); with allowHours a duration of an
     * hour or more shows hours too ("1:02:03"). Negative durations count as 0.
     */
    public static String formatDuration(boolean allowHours, long durationMs) {
        long totalSeconds = Math.max(0L, durationMs) / 1000L;
        long seconds = totalSeconds % 60L;
        if (allowHours && totalSeconds >= 3600L) {
            long hours = totalSeconds / 3600L;
            long minutes = (totalSeconds / 60L) % 60L;
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ROOT, "%d:%02d", totalSeconds / 60L, seconds);
    }
}
