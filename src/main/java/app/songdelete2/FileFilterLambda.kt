/*
 * Deletes each target of a LegacyStorageDeleteFragment through URI_RESOLVER.deleteFile and hands
 * the deleted and failed lists to AbstractSafDeleteFragment.startDelete.
 */
package app.songdelete2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FileFilterLambda(private val owner: LegacyStorageDeleteFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: LegacyStorageDeleteFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        val deleted: ArrayList<SongDeleteTarget> = ArrayList()
        val failed: ArrayList<SongDeleteTarget> = ArrayList()
        val iterator = owner.getTargets().iterator()
        while (iterator.hasNext()) {
            val song = iterator.next() as SongDeleteTarget
            // Only a result of exactly true counts as deleted; false or null puts the song on the
            // failed list.
            if (DocumentFileHelper.URI_RESOLVER.deleteFile(owner.requireContext(), song) == true) {
                deleted.add(song)
                continue
            }
            failed.add(song)
        }
        AbstractSafDeleteFragment.startDelete(owner, deleted, failed)
    }
}
