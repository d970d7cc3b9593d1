package com.pelnotra.arcmusic.playback.core

import app.media.MediaMetadata
import state.PlaybackState
import state.Paused

/**
 * One reading of the queue player for the player screen: its [state] (which carries the current
 * item), the position in milliseconds, the speed, whether playback is held paused (the user's
 * intent, whatever the state) and the key of the current item's artwork, which changes when that
 * artwork must be loaded again.
 */
data class PlaybackStateSnapshot(
    @JvmField val state: PlaybackState,
    @JvmField val positionMs: Long,
    @JvmField val speed: Float,
    @JvmField val paused: Boolean,
    @JvmField val artworkKey: String?,
) {
    fun isPaused(): Boolean = paused || state is Paused

    fun currentItem(): MediaMetadata? = state.item

    /** The same reading at another speed. */
    fun withSpeed(speed: Float): PlaybackStateSnapshot = copy(speed = speed)
}
