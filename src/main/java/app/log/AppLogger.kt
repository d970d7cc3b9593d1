package app.log

import app.analytics.AnalyticsLogger

/**
 * Error reports of the library code: each goes to the crash reporter as a non-fatal, with its tag
 * and the message the lambda builds.
 */
object AppLogger {
    fun error(error: Throwable, tag: String, message: () -> String) {
        AnalyticsLogger.recordException(error, tag, emptyMap<String, Any>(), message)
    }
}
