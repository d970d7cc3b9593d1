package app.flow3

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import app.db.model.SongEntity
import app.media.MediaKind
import app.media.MediaMetadata
import app.sync.MusicRepository2
import com.pelnotra.arcmusic.playback.SongMetadataUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Follows the library song the notification shows: each edit of it (tags, artwork) is handed to
 * [onUpdate] as the song's new queue item, so the session and the notification can show it.
 */
class SongMetadataWatcher(
    private val scope: CoroutineScope,
    private val onUpdate: suspend (SongMetadataUpdate) -> Unit,
) {
    /** The song followed now; -1 for none. */
    @JvmField var watchedSongId: Long = -1L

    @JvmField var job: Job? = null

    /** Follows [songId] from now on; the song followed before is let go. */
    fun watch(songId: Long) {
        if (songId == watchedSongId && job?.isActive == true) {
            return
        }
        watchedSongId = songId
        job?.cancel()
        job = scope.launch {
            // The first value is the song as it is now; only later ones are edits.
            MusicRepository2.observeSong(songId).drop(1).filterNotNull().collect { song ->
                onUpdate(SongMetadataUpdate(songId, itemOf(song), null))
            }
        }
    }

    companion object {
        /** The queue item of a library song: its media store uri, file and tags. */
        fun itemOf(song: SongEntity): MediaMetadata {
            val storeId = song.mediaStoreId
            val uri = if (storeId != null && storeId > 0L) {
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, storeId)
            } else {
                Uri.fromFile(java.io.File(song.path))
            }
            val artwork = song.customArtworkPath?.let { Uri.fromFile(java.io.File(it)) }
            return MediaMetadata(
                song.duration, uri, artwork, song.id, song.id.toString(), song.path,
                song.title, song.artist, song.album, MediaKind.LIBRARY,
            )
        }
    }
}
