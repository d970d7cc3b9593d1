package app.sync

import app.db.model.SongEntity
import kotlin.coroutines.cancellation.CancellationException

/**
 * Reads a song for each path, skipping the ones that fail or yield nothing.
 */
class CollectFiles(
    private val mediaItems: List<String>,
    private val operation: Long,
    private val snapshotId: Long,
) {
    suspend operator fun invoke(): List<SongEntity> {
        // Any Throwable other than cancellation skips only that path. The result keeps the input order but may be shorter.
        return mediaItems.mapNotNull { uri ->
            try {
                SongTagRepository.scanSong(operation, snapshotId, uri)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
        }
    }
}
