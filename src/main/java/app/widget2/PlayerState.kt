package app.widget2

import app.playback3.PlaybackConnector
import com.pelnotra.arcmusic.playback.controller
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import state.Playing

/** Whether the player plays now (its current state is Playing), from the service's snapshots. */
object PlayerState {
    val isPlaying: Flow<Boolean>
        get() = PlaybackConnector.controller().engine.snapshots
            .map { snapshot -> snapshot.status is Playing }
            .distinctUntilChanged()
}
