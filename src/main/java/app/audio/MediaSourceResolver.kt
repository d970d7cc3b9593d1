/*
 * Maps library candidates and file paths onto library songs and hands a found song to the main
 * player. findCachedItem normalizes the candidate's path and prefers the song named by its id when
 * that song's path matches; otherwise it searches by path. verifyCachedFile reports whether the
 * playback controller accepted the song. resolveLocalPath turns a path into a normalized canonical
 * path, but only for an existing, readable regular file. The class holds no state, so the four
 * shared instances behave alike.
 */
package app.audio

import app.db.model.SongEntity
import app.flow3.SongMetadataWatcher
import app.playback3.AcceptedState
import app.playback3.PlaySongPreservingQueue
import app.playback3.PlaybackConnector
import app.playback3.execute
import app.sync.MusicRepository
import app.sync.MusicRepository2
import app.util2.MediaPathUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CancellationException

class MediaSourceResolver {
    /**
     * Gives the id of the first library song stored at exactly this path, or null; the path is
     * passed on without normalization.
     */
    suspend fun lookupDuration(candidate: String): Long? {
        val foundSong = MusicRepository.loadSongsByPaths(listOf(candidate))
            .firstOrNull()
        return foundSong?.id
    }

    suspend fun findCachedItem(candidate: LibraryCandidate2): SongEntity? {
        val selection = MediaPathUtils.normalizePath(candidate.stablePath)
        // A path that normalizes to blank can match nothing, so it returns null before any lookup.
        if (selection.isBlank()) return null
        val songId = candidate.songId
        if (songId != null) {
            val song: SongEntity? = MusicRepository2.getSong(songId.toLong())
            // The id is trusted only when that song's normalized path equals the candidate's. A
            // song whose path has changed falls through to the path search below.
            if (song != null && MediaPathUtils.normalizePath(song.path) == selection) {
                return song
            }
        }
        return withContext(Dispatchers.IO) {
            MusicRepository.loadSongsByPaths(listOf(selection)).firstOrNull()
        }
    }

    /**
     * True only when the controller answers AcceptedState; any other answer or exception gives
     * false.
     */
    suspend fun verifyCachedFile(item: SongEntity): Boolean {
        val result = runCatching {
            // The library song plays in the main player, inserted next in its queue.
            PlaybackConnector.playbackController.execute(PlaySongPreservingQueue(SongMetadataWatcher.itemOf(item))) is AcceptedState
        }
        val error = result.exceptionOrNull()
        // Coroutine cancellation exceptions are of this type, so cancellation still propagates
        // instead of becoming false.
        if (error is CancellationException) throw error
        return result.getOrDefault(false)
    }

    companion object {
        /**
         * Each instance is separate but equivalent, since the class has no fields.
         */
        val localResolver = MediaSourceResolver()
        val remoteResolver = MediaSourceResolver()
        val cachedResolver = MediaSourceResolver()
        val defaultResolver = MediaSourceResolver()

        @JvmStatic
        fun resolveLocalPath(qualifiedName: String): String? {
            val normalized = MediaPathUtils.normalizePath(qualifiedName)
            if (normalized.isBlank()) {
                return null
            }
            val targetFile = File(normalized)
            // Missing files, directories and unreadable files all give null.
            if (!targetFile.exists() || !targetFile.isFile || !targetFile.canRead()) {
                return null
            }
            // The canonical form resolves "." and ".." and links; if it throws, the absolute path
            // is used. The result is normalized again to match other normalized paths.
            return MediaPathUtils.normalizePath(
                runCatching { targetFile.canonicalFile.absolutePath }.getOrDefault(targetFile.absolutePath),
            )
        }
    }
}
