package app.media

/**
 * A playback session as the widgets read it: the current item's metadata (null when nothing is
 * loaded), where the playing media comes from and the title of its queue.
 */
interface PlaybackSession {
    fun metadata(): MediaMetadata?

    val source: Any?

    val queueTitle: String?
}
