/*
 * Runs body while holding the session's mutex, checks before and after that the session is not
 * retired, and requires pendingSeek when pinned; the finally block unlocks on failure.
 */
package app.player

class MutexGuardedJob<T>(
    private val owner: PlaybackSession,
    private val cache: CrossfadeManager,
    private val pinned: Boolean,
    private val body: suspend () -> T
) : suspend () -> T {
    override suspend fun invoke(): T {
        val mutex = owner.mutex
        mutex.lock()
        try {
            cache.ensureNotRetired(owner)
            if (pinned && !owner.pendingSeek) error("Slot is not prepared")
            val result = body()
            cache.ensureNotRetired(owner)
            return result
        } finally {
            mutex.unlock(null)
        }
    }
}
