package app.util;

import android.os.Looper;
import android.util.Log;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;

/** Range clamps (kotlin.ranges.coerceIn), list building and a thread check. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long clamp(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static <T> List<T> listOf(T[] elements) {
        return ArraysKt.asList(elements);
    }

    /** Crash recording should not run on the main thread; a call from there is only logged. */
    public static void checkThread() {
        if (Looper.getMainLooper() == Looper.myLooper() && Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Must not be called on a main thread, was called on "
                    + Thread.currentThread().getName() + ".");
        }
    }
}
