package app.runtime;

import kotlin.Result;

/** kotlin.Result helpers for results held as plain objects (a value or a Result.Failure). */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The failure's exception, or null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
