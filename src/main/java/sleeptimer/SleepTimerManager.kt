package sleeptimer

import android.os.SystemClock
import app.playback.Pause
import app.playback3.PlaybackCommands
import app.playback3.QueueCommand
import app.playback3.StopAfterCurrent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The sleep timer. One request is armed at a time: a [TimerRequest] counts down and pauses
 * playback when it runs out; a [TimerSignal] asks the player to stop after the current song and
 * is cleared when the player goes idle. [state] drives the timer sheet and the player's badge.
 */
object SleepTimerManager {
    /** Option value that means "at the end of the song" instead of a duration in seconds. */
    const val END_OF_SONG = Int.MAX_VALUE

    /** The armed request, or null when the timer is off. */
    @JvmField
    @Volatile
    var current: Any? = null

    @JvmField
    val state = MutableStateFlow(MusicSleepTimerState())

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var job: Job? = null

    /** Arms the timer for [seconds], or for the end of the song when it is [END_OF_SONG]. */
    @Synchronized
    fun start(seconds: Int) {
        val previous = disarm()
        if (seconds == END_OF_SONG) {
            val signal = TimerSignal(7, true)
            current = signal
            state.value = MusicSleepTimerState(true, seconds, null, true)
            job = scope.launch { awaitSignal(signal) }
        } else {
            val request = TimerRequest(seconds, seconds * 1000L)
            current = request
            state.value = MusicSleepTimerState(true, seconds, request.durationMillis, false)
            // A countdown replacing an end-of-song wait takes the stop request back first.
            job = scope.launch {
                if (previous is TimerSignal) send(StopAfterCurrent(false))
                awaitRequest(request)
            }
        }
    }

    /** Turns the timer off; an end-of-song wait also takes its stop request back. */
    @Synchronized
    fun cancel() {
        if (disarm() is TimerSignal) {
            scope.launch { send(StopAfterCurrent(false)) }
        }
    }

    /** Clears [signal] once the player has stopped at the end of the song; a stale signal is ignored. */
    @Synchronized
    fun cancel(signal: TimerSignal) {
        if (current === signal) {
            disarm()
        }
    }

    private fun disarm(): Any? {
        val previous = current
        current = null
        job?.cancel()
        job = null
        state.value = MusicSleepTimerState()
        return previous
    }

    /** Counts [request] down, publishing the time left every second, then pauses playback. */
    @JvmStatic
    suspend fun awaitRequest(request: TimerRequest) {
        val deadline = SystemClock.elapsedRealtime() + request.durationMillis
        while (true) {
            val left = deadline - SystemClock.elapsedRealtime()
            if (left <= 0L) {
                break
            }
            synchronized(this) {
                if (current !== request) return
                state.value = MusicSleepTimerState(true, request.timerId, left, false)
            }
            delay(minOf(left, 1000L))
        }
        synchronized(this) {
            if (current !== request) return
            current = null
            job = null
            state.value = MusicSleepTimerState()
        }
        send(Pause.INSTANCE)
    }

    /** Asks the player to stop after the current song; the player's idle result clears [signal]. */
    @JvmStatic
    suspend fun awaitSignal(signal: TimerSignal) {
        if (current === signal) {
            send(StopAfterCurrent(true))
        }
    }

    private suspend fun send(command: QueueCommand): Any? = PlaybackCommands.dispatch(command)
}
