package app.player

import kotlinx.coroutines.withContext

class EvictJob(
    private val store: MediaSessionManager,
    private val maxAge: Long
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Waits for the store's pending job, then releases and drops every finished session.
        store.waitJob.join()
        // Iterates over a copy, because entries are removed inside the loop.
        for (backend in store.finishedSessions.toList()) {
            val scope = backend.backend
            if (scope != null) {
                withContext(scope.dispatcher) {
                    scope.release(maxAge)
                }
            }
            // The session is dropped even when it had no backend to release.
            store.finishedSessions.remove(backend)
        }
    }
}
