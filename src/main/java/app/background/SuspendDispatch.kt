package app.background

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value of a flow before it reaches next. Kind 0: stored preferences of
 * ThemeBackgroundStore (extra) to the AppBackgroundSettings they hold.
 */
class SuspendDispatch(
    private val next: FlowCollector<Any?>,
    private val kind: Int,
    private val extra: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> next.emit((extra as ThemeBackgroundStore).toSettings(value as Preferences))
            else -> throw IllegalStateException("No mapping of kind $kind")
        }
    }
}
