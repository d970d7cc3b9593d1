package app.library;

import kotlin.jvm.functions.Function0;

/**
 * The message logged with a failure (AnalyticsLogger.recordException): the failure's own message.
 */
public final class ErrorMessageSupplier implements Function0<String> {
    public final int kind;
    public final Throwable error;

    public ErrorMessageSupplier(int kind, Throwable error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public String invoke() {
        return String.valueOf(error.getMessage());
    }
}
