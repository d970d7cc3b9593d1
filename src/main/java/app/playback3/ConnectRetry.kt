/*
 * Opens a session, passing maxAttempts and the connect callback to open, and forwards every
 * session event to the shared flow.
 */
package app.playback3

import app.coroutines.AppGlobals
import app.dispatch2.PlaybackQueue as PlayableItem
import app.playback3.TuningSession as SessionLike
import kotlin.Any as SessionEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import sleeptimer.SleepTimerManager
import sleeptimer.TimerSignal

@Suppress("LongParameterList", "TooGenericExceptionCaught", "MagicNumber")
class ConnectRetry(
    private val flow: MutableSharedFlow<SessionEvent>,
) {
    suspend operator fun invoke(
        tracks: PlayableItem,
        maxAttempts: Long,
        connect: suspend (PlayableItem) -> Unit,
    ): SessionLike = SessionLike.open(AppGlobals.appContext, tracks, maxAttempts, connect) {
        // The idle result (stopped at the song's end) clears the sleep timer's end-of-song signal.
        if (it == IdleState.INSTANCE) (SleepTimerManager.current as? TimerSignal)?.let(SleepTimerManager::cancel)
        // tryEmit never suspends inside the callback; if the flow's buffer is full it returns
        // false and the event is lost.
        flow.tryEmit(it)
    }
}
