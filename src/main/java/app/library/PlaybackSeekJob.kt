/*
 * Uses the constructor position in two ways: as a playback offset when seeking the session's
 * engine, and as an id for album and song repository calls. A seek moves the engine first, then
 * updates the cached snapshot. It posts a SEEKED event only while the session is looping.
 */
package app.library

import app.player.PlaybackSession
import app.player.CrossfadeManager
import app.player.PlaybackSnapshot
import app.playback3.PlayerEventType
import app.playback3.Position
import app.sync.MusicRepository
import app.db.model.AlbumEntity
import app.library.UpdateArtworkTransaction as AlbumTitleUpdate

class PlaybackSeekJob(
    val session: PlaybackSession,
    val position: Long,
    val manager: CrossfadeManager
) {

    suspend fun seekEngine() {
        session.engine.seekTo(position)
        // The snapshot is rebuilt with the new position only when one exists. A null snapshot
        // stays null, and that also keeps the event below from being posted.
        session.snapshot = session.snapshot?.let { PlaybackSnapshot.withPosition(it, position, false) }
        if (session.looping) {
            session.snapshot?.let { snapshot ->
                val current = session.current
                manager.eventBus.post(
                    Position(
                        identity = current.identity,
                        item = current.item,
                        positionMs = snapshot.positionMs,
                        type = PlayerEventType.SEEKED
                    )
                )
            }
        }
    }

    suspend fun findFirstAlbumEntity(title: String?): AlbumEntity? {
        val album = MusicRepository.library.findAlbumById(position) ?: return null
        // Surrounding whitespace is trimmed and a blank result becomes null. For example, "  Live
        // " becomes "Live" and "   " becomes null.
        val normalizedTitle = title?.trim()?.takeIf { it.isNotEmpty() }
        val foundAlbumId = MusicRepository.library.findOrCreateAlbum(AlbumTitleUpdate(normalizedTitle, album.id))
        // A non-positive id from findOrCreateAlbum yields null. Otherwise the album is read again
        // by its own id, not by the returned one, so the caller gets a fresh entity instead of the
        // one loaded above.
        return if (foundAlbumId > 0) MusicRepository.library.findAlbumById(album.id) else null
    }

    suspend fun insertMissingSongs(handler: SongRepository2, songIds: ArrayList<Long>) {
        handler.insertMissingSongs(seedSongId = position, songIds = songIds)
    }

    suspend fun pruneSongsFrom(
        handler: SongRepository2,
        songIds: List<Long>
    ) {
        handler.pruneSongs(
            anchorId = position,
            songIds = songIds
        )
    }
}
