/*
 * A suspend function object whose action is fixed by the caseIndex given at construction.
 * Depending on the index, it checks a count or the queue, binds playback, cycles the loop mode or
 * starts a music scan. It returns a Boolean, a binder, null or Unit, and any other index throws
 * IllegalStateException.
 */
package app.flow

import app.premium.PremiumBilling
import com.pelnotra.arcmusic.R
import app.flow3.AudioBinder
import app.playback2.PlaybackConnection
import app.util2.ToastUtils
import app.playback3.PlaybackConnector
import app.playback3.PlaybackCommands
import app.playback3.SetLoop
import app.dispatch2.PlayMode
import app.playback3.QueueCommand
import app.dispatch2.QueueOps
import app.sync.MusicRepository2
import app.sync.SyncTrigger
import app.widget2.WidgetRefreshListener
import java.util.concurrent.CancellationException

class PlayerActionSuspend(
    private val caseIndex: Int,
) : suspend (Any?) -> Any? {
    /**
     * Keeps only caseIndex and ignores the other two arguments.
     */
    constructor(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, caseIndex: Int) : this(caseIndex)

    override suspend fun invoke(lifecycleScope: Any?): Any? {
        when (this.caseIndex) {
            // True when the argument's integer value is positive: 3 gives true, 0 gives false.
            0 -> return (lifecycleScope as Number).toInt() > 0
            1 -> {
                try {
                    return PlaybackConnection.bind() as AudioBinder
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return null
                }
            }
            2 -> return QueueOps.getCount().size > 1
            4 -> {
                val mode = try {
                    QueueOps.getStatus() as PlayMode
                } catch (e: app.dispatch2.QueueException) {
                    ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.failed_to_load_queue)
                    return Unit
                }
                // Cycles to the next loop mode by the current mode's position
                val type = when (mode.ordinal) {
                    0 -> PlayMode.REPEAT_ALL
                    1 -> PlayMode.REPEAT_ONE
                    2 -> PlayMode.SEQUENTIAL
                    else -> throw NoWhenBranchMatchedException()
                }
                PlaybackCommands.dispatch(SetLoop(type))
            }
            // Both scan cases call collectScanRoots, differing only in the trigger and the flag.
            5 -> MusicRepository2.syncManager.collectScanRoots(SyncTrigger.FILTER_CHANGED, true)
            6 -> MusicRepository2.syncManager.collectScanRoots(SyncTrigger.AUTO_STARTUP, false)
            7 -> return !QueueOps.getCount().isEmpty()
            else -> throw IllegalStateException("Unknown case $caseIndex")
        }
        // Cases 4, 5 and 6 finish here with Unit.
        return Unit
    }
}
