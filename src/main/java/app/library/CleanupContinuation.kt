/*
 * Wraps a deferred call to SongRepository2.isOverQuota, passing fromId as playlistId and toId as
 * songId.
 */
package app.library

class CleanupContinuation(
    private val owner: SongRepository2,
    private val fromId: Long,
    private val toId: Long,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return SongRepository2.isOverQuota(owner,
            playlistId = fromId,
            songId = toId
        )
    }
}
