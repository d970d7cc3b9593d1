/*
 * Runs the player screen's long-lived collectors, picked by an integer task index. Indices 0 to 4
 * each collect one source into a collector made for the screen or for the startup context:
 * combined player snapshots and settings, the playback state, favorites, a media flow, and the
 * sleep timer state. Any other index starts all five in parallel under the activity's STARTED
 * lifecycle.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.sync.MusicRepository2
import app.flow3.MediaSuspendLambda
import app.playback2.PlaybackConnection
import app.playback2.playerSnapshots
import com.pelnotra.arcmusic.playback.playbackState
import app.playback2.ThemeFloatSuspend
import app.playback3.PlaybackConnector
import app.coroutines3.MusicSettings
import sleeptimer.SleepTimerManager
import app.startup.StartupContext
import app.coroutines.CoroutineBinder as ServiceCollector
import app.main.PlaybackEventHandler as PlayerScreenCollector
import app.main.PlayerCallbackAdapter as PlayerScreen
import com.pelnotra.arcmusic.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

suspend fun runStartupTask(taskIndex: Int, service: StartupContext) {
    when (taskIndex) {
        0 -> {
            val repo = PlaybackConnection.playerSnapshots
            // Combines player snapshots with musicFlow9 through the ThemeFloatSuspend transform.
            // distinctUntilChanged keeps equal combined results from reaching the screen twice in
            // a row.
            combine(repo, MusicSettings.musicFlow9, ThemeFloatSuspend(3, null) as suspend (Any?, Any?) -> Any?)
                .distinctUntilChanged()
                .collect(PlayerScreenCollector(service.screen as PlayerScreen, 0))
        }
        1 -> {
            val playbackState = PlaybackConnector.playbackController.stateHolder.playbackState
            val callback = ServiceCollector(16, service)
            playbackState.collect(callback)
        }
        2 -> {
            val updates = MusicRepository2.favoritesFlow
            // The number given to each PlayerScreenCollector differs per task: 0, 1, 2 and 3 for
            // tasks 0, 2, 3 and 4.
            val callback = PlayerScreenCollector(service.screen as PlayerScreen, 1)
            updates.collect(callback)
        }
        3 -> {
            val source = flow<Any?>(MediaSuspendLambda(2, null, 3))
            val callback = PlayerScreenCollector(service.screen as PlayerScreen, 2)
            source.collect(callback)
        }
        4 -> {
            val state = SleepTimerManager.state
            val callback = PlayerScreenCollector(service.screen as PlayerScreen, 3)
            state.collect(callback)
        }
        else -> {
            // The cast needs a MainActivity behind the startup context. repeatOnLifecycle cancels
            // the launched collectors when the activity drops below STARTED and launches all five
            // again when it is next started, so each flow is collected afresh every time.
            val activity = service.activity as MainActivity
            // The block is tied to the activity with the STARTED state: tasks 0 to 4 each run in
            // their own coroutine while the activity is started.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The range stops at 4, so this default branch never launches itself again.
                for (task in 0..4) {
                    launch { runStartupTask(task, service) }
                }
            }
        }
    }
}

/**
 * One startup task as a coroutine body ([kind] as in [runStartupTask]); PlayerSurfaceBinder starts
 * kind 5, which runs the others while the activity is started.
 */
class StartupTasks(
    private val context: StartupContext,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored; the task only runs when invoked.
     */
    constructor(context: StartupContext, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(context, kind)

    /**
     * Runs the task in the caller's coroutine and does not use the scope argument. The tasks
     * launched by the default branch run in repeatOnLifecycle's scope instead.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        runStartupTask(kind, context)
    }
}
