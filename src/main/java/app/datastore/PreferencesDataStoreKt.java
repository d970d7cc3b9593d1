package app.datastore;

import java.util.Locale;

/** Time text for song lengths and playback positions. */
public final class PreferencesDataStoreKt {
    private PreferencesDataStoreKt() {
    }

    /**
     * Milliseconds as m:ss; with withHours, an hour or more as h:mm:ss, else the minutes keep
     * counting (75:00). Negative values count as 0.
     */
    public static String formatDuration(boolean withHours, long millis) {
        long totalSeconds = Math.max(0L, millis) / 1000L;
        long seconds = totalSeconds % 60L;
        if (withHours && totalSeconds >= 3600L) {
            long hours = totalSeconds / 3600L;
            long minutes = (totalSeconds % 3600L) / 60L;
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", totalSeconds / 60L, seconds);
    }
}
