/*
 * Coroutine context element that catches uncaught coroutine exceptions and reports each one
 * through AnalyticsLogger under the tag AM-MusicRepository.
 */
package app.sync;

import app.analytics.AnalyticsLogger;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.library.ErrorMessageSupplier;

public final class MusicRepositoryCoroutine extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        AnalyticsLogger.recordExceptionDefaults(
                th, "AM-MusicRepository", null, new ErrorMessageSupplier(2, th), 4);
    }

    /**
     * The context key comes from the caller rather than being fixed here.
     */
    public MusicRepositoryCoroutine(CoroutineContext.Key coroutineKey) {
        super(coroutineKey);
    }
}
