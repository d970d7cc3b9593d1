package fc

import app.sync.ResumableSettingsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that hands each value of [p] on through a mapping chosen by [q]: 0 drops null values
 * (filterNotNull); any other value maps it through the case of ResumableSettingsAction with that
 * number (7 to 18 read the music settings out of the DataStore's Preferences).
 */
class q0_2(@JvmField val p: Flow<Any?>, @JvmField val q: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (q == 0) {
            p.collect { value ->
                if (value != null) {
                    collector.emit(value)
                }
            }
        } else {
            p.collect(ResumableSettingsAction(collector, q))
        }
    }
}
