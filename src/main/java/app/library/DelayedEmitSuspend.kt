package app.library

import app.library.SampleThrottler as PlaybackStateStore

/** Wraps [PlaybackStateStore.updateUserProfile] as a suspend block to run later. */
internal fun PlaybackStateStore.propagateSuspended(
    songId: Long,
    durationMs: Long,
    playbackSpeed: Float,
): suspend () -> Unit = {
    updateUserProfile(songId, durationMs, playbackSpeed)
}
