package library

import androidx.room.util.performSuspending
import app.db.model.SongEntity
import app.sync.LibraryRepository
import app.sync.MediaSyncManager

/**
 * Keeps songs linked to the album and artist rows of their tags after edits.
 */
class SongSyncDispatcher(
    @Suppress("unused") private val songDao: Any?,
    @Suppress("unused") private val albumDao: Any?,
    @Suppress("unused") private val libraryDao: Any?,
) {
    /** The songs as stored after linking every song to the album and artist of its tags. */
    suspend fun buildLinkedItems(songs: List<SongEntity>): List<SongEntity> =
        performSuspending(LibraryRepository.database, false, true) { connection ->
            MediaSyncManager.relinkAlbumsAndArtists(connection)
            songs.map { it.id }.chunked(500).flatMap { ids ->
                LibraryRepository.songs(connection, "SELECT * FROM song WHERE id IN (${ids.joinToString { "?" }})", *ids.toTypedArray())
            }
        }

    /** Gives each of the albums the year of its songs when it has none. */
    suspend fun refreshSongs(albumIds: Collection<Long>) {
        performSuspending(LibraryRepository.database, false, true) { connection ->
            for (id in albumIds.distinct()) {
                connection.prepare("UPDATE albums SET year = COALESCE(year, (SELECT MAX(year) FROM song WHERE albumEntityId = ?)) WHERE id = ?").use {
                    it.bindLong(1, id)
                    it.bindLong(2, id)
                    it.step()
                }
            }
        }
    }
}
