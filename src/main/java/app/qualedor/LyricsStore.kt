package app.qualedor

import androidx.room.util.performSuspending
import app.db.model.SongLyricsEntity
import app.library.DatabaseHolder
import app.library.QueryTask

/**
 * The stored lyrics edits (table song_lyrics) through the database's lyrics holder: its insert
 * adapter (INSERT OR REPLACE, keyed by songId) and the generated single-row query (QueryTask 17).
 */

/** The stored lyrics of the song, or null when none was saved. */
suspend fun DatabaseHolder.findBySongId(songId: Long): SongLyricsEntity? =
    performSuspending(database, true, false) { connection -> QueryTask(17, songId).invoke(connection) as SongLyricsEntity? }

/** Saves the lyrics, replacing what was stored for the same song. */
suspend fun DatabaseHolder.upsert(entity: SongLyricsEntity) {
    performSuspending(database, false, true) { connection -> cache.insert(connection, entity) }
}
