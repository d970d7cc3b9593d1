/*
 * Sends Firebase Analytics events and user properties, and Crashlytics non-fatal reports built
 * from the event, key and value types in this package. The logging and reporting methods run
 * inside a catch of Throwable, so a failed report is dropped instead of reaching the caller.
 * getAnalytics supplies the shared analytics instance and yields null when none can be had, in
 * which case the call does nothing. recordException merges a "message" key with the caller's keys,
 * and buildCustomKeys turns that map into Crashlytics custom keys.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import app.core.AppContext;
import app.common.TaggedValue;
import app.coroutines.AppGlobals;
import app.coroutines3.SleepTimerDuration;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class AnalyticsLogger {

    /**
     * Any Throwable from AppGlobals or Firebase becomes null, so every caller checks for null
     * before logging.
     */
    public static FirebaseAnalytics getAnalytics() {
        Object result;
        try {
            Context appContext = AppGlobals.getAppContext();
            result = FirebaseAnalytics.getInstance(appContext);
        } catch (Throwable error) {
            result = null;
        }
        if (result == null) {
            return null;
        }
        return (FirebaseAnalytics) result;
    }

    /**
     * Each entry becomes a Bundle string under ParamKey.name. An empty map logs the event with an
     * empty Bundle. A null map, a null key or value, or a non-String event value throws inside the
     * try, and the event is dropped.
     */
    public static void logEvent(TaggedValue event, Map<? extends ParamKey, ? extends EventValue> map) {
        try {
            FirebaseAnalytics analytics = getAnalytics();
            if (analytics != null) {
                // The event's value holds its Firebase event name.
                String name = (String) event.value;
                Bundle bundle = new Bundle();
                for (Map.Entry entry : map.entrySet()) {
                    ParamKey paramKey = (ParamKey) entry.getKey();
                    EventValue eventValue = (EventValue) entry.getValue();
                    bundle.putString(paramKey.name, eventValue.getValue());
                }
                // Sent only after the whole Bundle is built, so a failure on any entry sends
                // nothing; two keys with the same name collapse, and the later one wins.
                analytics.logEvent(name, bundle);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Wraps one pair in a singleton map and goes through logEvent with the same failure handling.
     */
    public static void logParam(TaggedValue event, ParamKey paramKey, EventValue eventValue) {
        Map singletonMap = Collections.singletonMap(paramKey, eventValue);
        logEvent(event, singletonMap);
    }

    /**
     * A null error becomes a Throwable with the message "Undefine Exception: " plus the tag, and a
     * missing supplier or a null result gives "undefine message". A null tag alongside a null
     * error, or a null map, throws inside the try, and nothing is reported.
     */
    public static void recordException(Throwable error, String tag, Map<? extends String, ? extends Object> map, Function0<String> supplier) {
        try {
            if (error == null) {
                error = new Throwable("Undefine Exception: ".concat(tag));
            }
            String message;
            if (supplier == null || (message = (String) supplier.invoke()) == null) {
                message = "undefine message";
            }
            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
            // "message" is inserted first, so it leads the key order; a caller's "message" entry
            // replaces its value but keeps that first position.
            Map singletonMap = Collections.singletonMap("message", message);
            LinkedHashMap customKeys = new LinkedHashMap<>(singletonMap);
            customKeys.putAll(map);

            CustomKeysAndValues keysAndValues = buildCustomKeys(customKeys);
            reporter.recordException(error, keysAndValues);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Each set bit of i swaps in a default: 1 clears error, 2 sets tag to "AV-", 4 uses an empty
     * map and 8 drops the supplier. For example, i = 6 keeps error and supplier but reports with
     * tag "AV-" and no extra keys.
     */
    public static void recordExceptionDefaults(Throwable error, String tag, Map map, Function0 supplier, int i) {
        if ((i & 1) != 0) {
            error = null;
        }
        if ((i & 2) != 0) {
            tag = "AV-";
        }
        if ((i & 4) != 0) {
            map = Collections.emptyMap();
        }
        if ((i & 8) != 0) {
            supplier = null;
        }
        recordException(error, tag, map, supplier);
    }

    /**
     * Dark sets theme_apply to "dark"; FollowSystem or null sends null, which removes the property
     * in Firebase Analytics.
     */
    public static void logThemeApply(ThemeMode themeMode) {
        String value;
        if (themeMode == ThemeMode.FollowSystem) {
            themeMode = null;
        }
        try {
            FirebaseAnalytics analytics = getAnalytics();
            if (analytics != null) {
                if (themeMode != null) {
                    value = themeMode.getValue();
                } else {
                    value = null;
                }
                analytics.setUserProperty("theme_apply", value);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Sends a value such as "5m"; a null duration throws inside the try, and nothing is set.
     */
    public static void logResumeDuration(ResumeDuration duration) {
        try {
            FirebaseAnalytics analytics = getAnalytics();
            if (analytics != null) {
                analytics.setUserProperty("resume_playback_duration", duration.getValue());
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Keeps the map's order and skips blank keys and null values, cutting keys to 1024 characters.
     * A key that is not a String throws ClassCastException, which this method does not catch.
     */
    public static CustomKeysAndValues buildCustomKeys(LinkedHashMap linkedHashMap) {
        CustomKeysAndValues.Builder builder = new CustomKeysAndValues.Builder();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (!StringsKt.isBlank(key) && value != null) {
                String shortKey = StringsKt.take(key, 1024);
                // Text is cut to 1024 characters, so a 1500-character string keeps its first 1024.
                if (value instanceof String) {
                    String text = StringsKt.take((String) value, 1024);
                    builder.putString(shortKey, text);
                } else if (value instanceof CharSequence) {
                    String text = StringsKt.take(value.toString(), 1024);
                    builder.putString(shortKey, text);
                } else if (value instanceof Boolean) {
                    boolean booleanValue = ((Boolean) value).booleanValue();
                    builder.putString(shortKey, Boolean.toString(booleanValue));
                } else if (value instanceof Integer) {
                    int intValue = ((Number) value).intValue();
                    builder.putString(shortKey, Integer.toString(intValue));
                } else if (value instanceof Long) {
                    long longValue = ((Number) value).longValue();
                    builder.putString(shortKey, Long.toString(longValue));
                } else if (value instanceof Float) {
                    float floatValue = ((Number) value).floatValue();
                    builder.putString(shortKey, Float.toString(floatValue));
                } else if (value instanceof Double) {
                    double doubleValue = ((Number) value).doubleValue();
                    builder.putString(shortKey, Double.toString(doubleValue));
                } else if (value instanceof Enum) {
                    String name = ((Enum) value).name();
                    builder.putString(shortKey, name);
                } else {
                    String text = StringsKt.take(value.toString(), 1024);
                    builder.putString(shortKey, text);
                }
            }
        }
        return builder.build();
    }

    /**
     * Works by ordinal position: 0 gives OneMinute, 1 FiveMinutes, 2 TenMinutes, 3 TwentyMinutes,
     * 4 ThirtyMinutes and 5 SixtyMinutes, so reordering SleepTimerDuration changes the result. Off
     * is never returned, and any other ordinal goes to AppContext.throwInternalError.
     */
    public static ResumeDuration mapCooldown(SleepTimerDuration cooldown) {
        int ordinal = cooldown.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                return ResumeDuration.SixtyMinutes;
                            }
                            AppContext.throwInternalError();
                            return null;
                        }
                        return ResumeDuration.ThirtyMinutes;
                    }
                    return ResumeDuration.TwentyMinutes;
                }
                return ResumeDuration.TenMinutes;
            }
            return ResumeDuration.FiveMinutes;
        }
        return ResumeDuration.OneMinute;
    }
}
