/*
 * Turns a subscription count into sharing commands: START while there are subscribers, otherwise
 * STOP_AND_RESET_REPLAY_CACHE after the stop timeout.
 */
package app.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class SharingCommandCollector(
    private val config: SharingConfig,
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<SharingCommand?>,
        subscriptionCount: Int,
    ) {
        if (subscriptionCount > 0) {
            flowCollector.emit(SharingCommand.START)
            return
        }
        delay(this.config.stopTimeoutMillis)
        // When replay expiration is zero or less, STOP and the second wait are skipped.
        if (this.config.replayExpirationMillis > 0) {
            flowCollector.emit(SharingCommand.STOP)
            delay(this.config.replayExpirationMillis)
        }
        flowCollector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
