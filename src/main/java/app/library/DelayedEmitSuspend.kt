package app.library

/** Wraps [PlaybackStateStore.updateUserProfile] as a suspend block to run later. */
internal fun PlaybackStateStore.propagateSuspended(
    songId: Long,
    durationMs: Long,
    playbackSpeed: Float,
): suspend () -> Unit = {
    updateUserProfile(songId, durationMs, playbackSpeed)
}
