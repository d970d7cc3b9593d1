package app.session

import android.os.Bundle

/**
 * Where crash reporting hands the analytics events it would log beside a crash session; the
 * app's implementation (AppServiceAdapter) has no analytics to send them to and only notes that
 * it skipped them.
 */
interface SessionLogger {
    fun logSkippedEvent(params: Bundle?)
}
