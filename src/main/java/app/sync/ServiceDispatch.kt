/*
 * Picks one library call by type: 0 returns the result of loadSongs, while 1 and 2 run their calls
 * and return Unit.
 */
package app.sync

import app.db.model.SongEntity

/**
 * Runs one of four library operations on [entities], picked by [type].
 */
class ServiceDispatch(
    private val entities: List<SongEntity>,
    private val type: Int,
) {
    suspend operator fun invoke(): Any? {
        return when (type) {
            0 -> MusicRepo.musicLibrary.loadSongs(entities)
            1 -> {
                MusicRepo.syncTracks(entities)
                Unit
            }
            2 -> {
                MusicRepo.musicLibrary.getSongsByIds(entities)
                Unit
            }
            else -> {
                // Every other type value, negatives included, runs scanSongsInChunks.
                MusicRepo.songDao.scanSongsInChunks(entities)
                Unit
            }
        }
    }
}
