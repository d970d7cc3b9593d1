package app.flow2

import app.player.CrossfadeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Library code R8 merged into ImageLoadCoroutine: a manager's sessions stopped one after another, and
 * the enabled ones that need it fetched at once. No app code calls it; it stays out of the build.
 */
class ImageLoadLibraryCode {
    suspend fun stopAll(manager: CrossfadeManager) {
        // Iterates over a copied list so stop can change sessions. Each stop is awaited before the
        // next starts.
        for (session in manager.sessions.values.toList()) {
            manager.stop(session).await()
        }
    }
    suspend fun fetchAll(scope: CoroutineScope, manager: CrossfadeManager) {
        val mine = manager.sessions.values.filter { it.enabled && it.needsFetch }
        // All fetches start at once. Awaiting in list order surfaces a failure when its job is
        // reached.
        val jobs = mine.map { session ->
            scope.async { manager.fetch(session) }
        }
        for (job in jobs) {
            job.await()
        }
    }
}
