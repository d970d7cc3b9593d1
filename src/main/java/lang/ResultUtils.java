package lang;

import kotlin.Result;

/** kotlin.Result values seen from Java: a failure is a Result.Failure, anything else a value. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The exception of a failed result, or null for a success. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
