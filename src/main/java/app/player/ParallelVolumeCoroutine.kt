/*
 * Applies one volume to several entries at once. It starts an async applyEntryVolume per entry in
 * the given scope, then awaits them all.
 */
package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import java.util.ArrayList

class ParallelVolumeCoroutine(
    private val entries: ArrayList<PlaybackSession>,
    private val cache: CrossfadeManager,
    private val volume: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val deferreds = ArrayList<Deferred<*>>(this.entries.size)

        for (entry in this.entries) {
            deferreds.add(scope.async { cache.applyEntryVolume(entry, volume) })
        }

        // Returns only after every entry has finished. A failed entry rethrows its exception when
        // it is awaited.
        for (deferred in deferreds) {
            deferred.await()
        }
    }
}
