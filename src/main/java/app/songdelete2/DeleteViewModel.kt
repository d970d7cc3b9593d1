/*
 * Deletes songs on Android R and later. Songs that resolve to a MediaStore URI go into one system
 * delete request, and the rest are deleted as plain files. startDeletion launches the flow, and
 * the request's answer comes back through permissionLauncher and picks a DeleteSongsLambda mode,
 * which calls deleteFiles. deleteFiles tries each file directly and passes the deleted and
 * still-failing targets to startDelete for the SAF step.
 */
package app.songdelete2

import android.app.Activity
import android.content.Context
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.util2.MediaPathUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeleteViewModel : AbstractSafDeleteFragment() {
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            onDeleteRequestAnswered(result.resultCode == Activity.RESULT_OK)
        }
    /**
     * Filled by beginDeletionFlow and read later by DeleteSongsLambda, so they must be set before
     * the request is answered.
     */
    var songs: List<SongDeleteTarget> = emptyList()
    var files: List<SongDeleteTarget> = emptyList()

    override fun startDeletion() {
        lifecycleScope.launch { beginDeletionFlow() }
    }

    /**
     * delete holds targets that are already gone and is added to the result unchanged; songs are
     * tried as files and split into deleted and fallback targets.
     */
    suspend fun deleteFiles(
        context: Context,
        delete: List<SongDeleteTarget>,
        songs: List<SongDeleteTarget>,
    ) {
        val pathUtils = partitionFiles(context, songs)
        startDelete(this, delete + pathUtils.deletedTargets, pathUtils.safFallbackTargets)
    }

    // Tries a direct file delete for each target; the ones that fail go through SAF afterwards.
    suspend fun partitionFiles(context: Context, files: List<SongDeleteTarget>): DirectFileDeleteResult {
        // Empty input gives two empty lists without touching the IO dispatcher.
        if (files.isEmpty()) {
            return DirectFileDeleteResult(emptyList<Any>(), emptyList<Any>())
        }
        val deleted: ArrayList<SongDeleteTarget> = ArrayList()
        val failed: ArrayList<SongDeleteTarget> = ArrayList()
        val iterator = files.iterator()
        while (iterator.hasNext()) {
            val song = iterator.next() as SongDeleteTarget
            val normalizePath = MediaPathUtils.normalizePath(song.path)
            val success: Boolean
            // A path that normalizes to blank counts as failed without any file access.
            if (!normalizePath.isBlank()) {
                // The file delete runs on the IO dispatcher, one target at a time.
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

    /**
     * Songs with a MediaStore row are deleted through one system delete request, which asks the
     * user once (songs); the others are deleted as files (files).
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun beginDeletionFlow() {
        val context = context ?: return removeSelf()
        val targets = getTargets() as List<SongDeleteTarget>
        val indexed = targets.mapNotNull { target ->
            DocumentFileHelper.URI_RESOLVER.getMediaUri(context, target)?.let { target to it }
        }
        songs = indexed.map { it.first }
        // Targets with a MediaStore URI are taken out; e.g. 5 targets of which 3 have URIs leave 2
        // files.
        files = targets - songs.toSet()
        // With no MediaStore rows no request is needed, and mode 0 tries every target as a file.
        if (indexed.isEmpty()) {
            DeleteSongsLambda(0, this, context).invoke()
            return
        }
        val request = MediaStore.createDeleteRequest(context.contentResolver, indexed.map { it.second })
        permissionLauncher.launch(IntentSenderRequest.Builder(request.intentSender).build())
    }

    /** Approved: the system deleted songs, the files follow. Refused: everything is tried as files. */
    private fun onDeleteRequestAnswered(approved: Boolean) {
        val context = context ?: return removeSelf()
        lifecycleScope.launch { DeleteSongsLambda(if (approved) 0 else 1, this@DeleteViewModel, context).invoke() }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun deleteFileDirectly(path: String, label: String, song: SongDeleteTarget): Boolean =
        DocumentFileHelper.deleteFileQuietly(path)
}
