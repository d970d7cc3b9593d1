package app.songdelete2

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.util2.MediaPathUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeleteViewModel : AbstractSafDeleteFragment() {
    val permissionLauncher =
        registerForActivityResult(SafResultCallback(this), SafContract(5))
    var songs: List<SongDeleteTarget> = emptyList()
    var files: List<SongDeleteTarget> = emptyList()

    override fun startDeletion() {
        lifecycleScope.launch(block = beginDeletionFlow(this))
    }

    suspend fun deleteFiles(
        context: Context,
        delete: List<SongDeleteTarget>,
        songs: List<SongDeleteTarget>,
    ) {
        // Files removed directly join the delete list; the ones that failed go to startDelete as
        // the SAF list.
        val pathUtils = partitionFiles(context, songs)
        startDelete(delete + pathUtils.deletedTargets, pathUtils.safFallbackTargets)
    }

    // Tries a direct file delete for each target; the ones that fail go through SAF afterwards.
    suspend fun partitionFiles(context: Context, files: List<SongDeleteTarget>): DirectFileDeleteResult {
        // An empty list returns two empty results without switching to the IO dispatcher.
        if (files.isEmpty()) {
            return DirectFileDeleteResult(emptyList(), emptyList())
        }
        val deleted: ArrayList<SongDeleteTarget> = ArrayList()
        val failed: ArrayList<SongDeleteTarget> = ArrayList()
        val iterator = files.iterator()
        while (iterator.hasNext()) {
            val song = iterator.next() as SongDeleteTarget
            val normalizePath = MediaPathUtils.normalizePath(song.path)
            val success: Boolean
            // A blank normalized path cannot be deleted directly, so that song counts as failed
            // and goes to SAF.
            if (!normalizePath.isBlank()) {
                // Each file delete runs on Dispatchers.IO, one target at a time, so the caller's
                // thread never blocks.
                success = withContext(Dispatchers.IO) {
                    deleteFileDirectly(normalizePath, "Android R+ direct file delete", song)
                }
            } else {
                success = false
            }
            if (success) {
                deleted.add(song)
            } else {
                failed.add(song)
            }
        }
        return DirectFileDeleteResult(deleted, failed)
    }
}
