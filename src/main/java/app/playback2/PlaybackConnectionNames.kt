package app.playback2

import app.media.StartPosition

/** The player screen's source of the queue player's state. */
internal fun PlaybackConnection.getRepository() = repository

/** Plays the queue entry [key] from [start]; true when the player took the request. */
internal suspend fun PlaybackConnection.playMedia(key: String, playWhenReady: Boolean, forceSelect: Boolean, start: StartPosition): Boolean =
    playTrack(key, playWhenReady, forceSelect, start)
