package paging

import app.dispatch2.PlaybackQueue

/** Writes one state of the playback queue to storage; throws when the write fails. */
fun interface PageLoader {
    suspend fun load(queue: PlaybackQueue)
}
