package app.sync;

import app.analytics.AnalyticsLogger;
import app.continuation.ContextElement;
import app.continuation.CoroutineKey;
import app.job.ExceptionHandler;
import app.library.ErrorMessageSupplier;

public final class MusicRepositoryCoroutine extends ContextElement implements ExceptionHandler {
    @Override
    public final void handleException(Throwable th) {
        AnalyticsLogger.recordExceptionDefaults(
                th, "AM-MusicRepository", null, new ErrorMessageSupplier(2, th), 4);
    }

    public MusicRepositoryCoroutine(CoroutineKey coroutineKey) {
        super(coroutineKey);
    }
}
