package app.di

import app.artwork.MediaUtils
import app.playback3.InvalidateItems
import app.playback3.PlaybackCommands
import app.playback3.UpdateSongs
import app.sync.LibraryRepository

/** The app-wide services the library code reaches. */
object AppGraph {
    fun services(): Services = Services

    object Services {
        val playbackQueue = PlaybackQueueUpdates
    }

    /** Keeps the playing queue in step with edited songs. */
    object PlaybackQueueUpdates {
        /**
         * Hands the stored rows of the songs to the queue as templates, so queue items of these songs
         * take their new title, artist and cover, and invalidates their artwork so the player reloads it.
         * Unknown ids are skipped; nothing is sent when none is left.
         */
        suspend fun refreshSongs(songIds: Collection<*>) {
            val ids = songIds.mapNotNull { (it as? Number)?.toLong() }.filter { it > 0L }
            if (ids.isEmpty()) return
            val items = LibraryRepository.getSongsByIds(ids).map { MediaUtils.createMediaItemWithId(it, "template").toMediaMetadata() }
            if (items.isEmpty()) return
            PlaybackCommands.dispatch(UpdateSongs(items))
            PlaybackCommands.dispatch(InvalidateItems(ids.toSet()))
        }
    }
}
