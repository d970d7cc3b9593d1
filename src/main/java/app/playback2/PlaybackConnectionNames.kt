package app.playback2

import app.media.StartPosition
import app.playback3.PlaybackConnector
import com.pelnotra.arcmusic.playback.controller

/** The player screen's source of the queue player's state. */
internal fun PlaybackConnection.getRepository() = repository

/** Plays the queue entry [key] from [start]; true when the player took the request. */
internal suspend fun PlaybackConnection.playMedia(key: String, playWhenReady: Boolean, forceSelect: Boolean, start: StartPosition): Boolean =
    playTrack(key, playWhenReady, forceSelect, start)

/** The player screen's readings of the queue player (state, position, speed, paused, artwork key). */
internal val PlaybackConnection.playerSnapshots: kotlinx.coroutines.flow.StateFlow<com.pelnotra.arcmusic.playback.core.PlaybackStateSnapshot>
    get() = PlaybackConnector.controller().screenSnapshots
