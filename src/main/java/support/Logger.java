package support;

import android.util.Log;

/** Misuse that the home screen can survive: logged, and the step is skipped. */
public final class Logger {
    private Logger() {
    }

    public static void logError(String message) {
        Log.e("ArcMusic", message);
    }
}
