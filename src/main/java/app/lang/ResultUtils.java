package app.lang;

import kotlin.Result;

/** Reads a kotlin.Result value as the compiled code holds it (a value, or a Failure box). */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Result.exceptionOrNull: the exception of a failure, null for a success. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    /** The same as exceptionOrNull. */
    public static Throwable errorOf(Object result) {
        return exceptionOrNull(result);
    }
}
