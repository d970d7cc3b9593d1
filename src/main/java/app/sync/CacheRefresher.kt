/*
 * Suspend action that calls refresh on the given MediaSyncManager each time it is invoked.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

internal class CacheRefresher(
    val repository: MediaSyncManager,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.refresh()
    }
}
