package app.timer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sleeptimer.SleepTimerManager

/**
 * Keeps the timer sheet's rows in step with the sleep timer while the sheet is started: every
 * state change checks the armed option and updates its remaining time. kind 1 is the timer sheet.
 */
class StartedLaunchTask(
    val sheet: TimerBottomSheetFragment,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheet.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SleepTimerManager.state.collect { state -> sheet.updateRemainingLabels(state) }
        }
    }
}
