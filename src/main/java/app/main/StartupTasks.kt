package app.main

import androidx.lifecycle.p_2
import androidx.lifecycle.q_2
import androidx.lifecycle.t0_2
import app.sync.MusicRepository2
import app.flow3.MediaSuspendLambda
import app.playback2.PlaybackConnection
import app.playback2.ThemeFloatSuspend
import app.playback3.PlaybackConnector
import app.coroutines3.MusicSettings
import app.util2.ToastUtils
import app.startup.StartupContext
import app.util.ServiceCollector
import com.pelnotra.arcmusic.MainActivity
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/**
 * Each branch suspends in collect for as long as its flow runs, so one call drives one task. Any
 * index outside 0–4 takes the else branch.
 */
suspend fun runStartupTask(taskIndex: Int, service: StartupContext) {
    when (taskIndex) {
        0 -> {
            val repo = PlaybackConnection.getRepository()
            // Repeated identical combinations are dropped, so the screen only reacts when one of
            // the three inputs changes.
            combine(repo, MusicSettings.preferenceFlow, ThemeFloatSuspend(3, null))
                .distinctUntilChanged()
                .collect(PlayerScreenCollector(service.screen as PlayerScreen, 0))
        }
        1 -> {
            val playbackState = PlaybackConnector.getController().stateHolder.playbackState
            val callback = ServiceCollector(16, service)
            playbackState.collect(callback)
        }
        2 -> {
            val updates = MusicRepository2.updates
            val callback = PlayerScreenCollector(service.screen as PlayerScreen, 1)
            updates.collect(callback)
        }
        3 -> {
            val source = flow(MediaSuspendLambda(2, null, 3))
            val callback = PlayerScreenCollector(service.screen as PlayerScreen, 2)
            source.collect(callback)
        }
        4 -> {
            val state = ToastUtils.state
            val callback = PlayerScreenCollector(service.screen as PlayerScreen, 3)
            state.collect(callback)
        }
        else -> {
            val activity = service.activity as MainActivity
            val block = q_2(service, null, 13)
            // The block is tied to the activity with the STARTED state.
            t0_2.h(activity, p_2.STARTED, block)
        }
    }
}
