package app.flow

import app.premium.PremiumBilling
import app.playback3.PlaybackConnector
import app.widget2.WidgetRefreshListener

/**
 * Cases R8 merged into PlayerActionSuspend that no app code builds: 3 (the premium state read once) and the
 * widgets' follower (the session's changes mapped to the playback state and redrawn on each distinct one; the
 * widget updater runs its own follower). Kept out of the build (README).
 */
class PlayerActionSuspendSteps(private val caseIndex: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(lifecycleScope: Any?): Any? {
        when (this.caseIndex) {
            3 -> {
                val stateEvents = PremiumBilling.stateEvents
                return ContentLoader.loadFlow(DataStoreFlow(stateEvents, 3))
            }
            else -> {
                val events = PlaybackConnector.controller().connection.changes
                val flow = ContentLoader.toFlow(DataStoreFlow(events, 19))
                flow.collect(WidgetRefreshListener.INSTANCE)
            }
        }
        return Unit
    }
}
