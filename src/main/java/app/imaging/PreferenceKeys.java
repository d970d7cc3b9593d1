package app.imaging;

import android.os.Build;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Keys and date format of the stored heartbeat record: a count of stored entries, the time the
 * last one was sent, and one set of day stamps per user agent.
 */
public final class PreferenceKeys {
    public static final Preferences.Key COUNT_KEY = PreferencesKeys.longKey("fire-count");
    public static final Preferences.Key valueKey = PreferencesKeys.longKey("fire-global");

    /** The UTC day of the time, as "yyyy-MM-dd". */
    public final synchronized String formatDate(long millis) {
        if (Build.VERSION.SDK_INT >= 26) {
            return new Date(millis).toInstant().atOffset(ZoneOffset.UTC).toLocalDateTime().format(DateTimeFormatter.ISO_LOCAL_DATE);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
