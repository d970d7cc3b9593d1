/*
 * Takes the deleted and failed lists handed to it, retries the failed songs with tree grants
 * already held, and shows SafPermissionDialogFragment when some still fail. onCreate reads the
 * pending lists and registers the child result listener, and onResume starts the work once. Every
 * path ends in showResult, which posts a fragment result to the parent and removes this fragment.
 * DeleteFlowLambda also calls deleteWithProgress, which wraps each delete in a delayed progress
 * dialog.
 */
package app.songdelete2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelnotra.arcmusic.R
import kotlinx.coroutines.delay
import androidx.lifecycle.lifecycleScope
import app.library2.SongUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeleteSongsDialogFragment : Fragment() {
    @JvmField val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SafPickerCallbacks(this))
    /**
     * Lazily read from SafBundleSupplier by index 0, 1 and 2; lazy reads each value once and
     * caches it.
     */
    @Suppress("UNCHECKED_CAST") private val pendingDeleted = lazy { SafBundleSupplier(this, 0).invoke() as List<SongDeleteTarget> }
    @Suppress("UNCHECKED_CAST") private val pendingFailed = lazy { SafBundleSupplier(this, 1).invoke() as List<SongDeleteTarget> }
    private val anyFailed = lazy { SafBundleSupplier(this, 2).invoke() as Boolean }
    /**
     * Set once onResume has started the work, so a later resume does not start it again.
     */
    var launched: Boolean = false
        private set
    var allowed: Boolean = false
       private set
    private var job: Job? = null
    var dialog: Dialog? = null
        private set
    var restored: Boolean = false
        private set
    var deletedSongs: List<SongDeleteTarget> = emptyList()
        private set
    var failedSongs: List<SongDeleteTarget> = emptyList()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deletedSongs = pendingDeleted.value
        failedSongs = pendingFailed.value
        childFragmentManager.setFragmentResultListener(
            "song_delete_saf_permission_result",
            this,
            SafPickerCallbacks(this),
        )
        // After recreation the work is not resumed; the pending deleted list is reported, as
        // failed if any failure was carried in.
        restored = savedInstanceState != null
        if (restored) {
            showResult(pendingDeleted.value, hasFailures || failedFiles.isNotEmpty())
        }
    }

    override fun onResume() {
        super.onResume()
        if (!restored && !launched) {
            launched = true
            if (failedFiles.isEmpty()) {
                showResult(pendingDeleted.value, hasFailures)
            } else {
                lifecycleScope.launch { beginDeleteDialog() }
            }
        }
    }

    override fun onPause() {
        dismissProgress()
        super.onPause()
    }

    fun showResult(songs: List<SongDeleteTarget>, hasFailure: Boolean) {
        // A detached fragment has no parent manager to report to, so the result is dropped.
        if (!isAdded) return
        val result = Bundle()
        val targets = Bundle()
        SongUtils.putSongs(targets, songs)
        result.putBundle("saf_result_deleted_targets", targets)
        result.putBoolean("saf_result_had_failure", hasFailure)
        parentFragmentManager.setFragmentResult("song_delete_saf_result", result)
        // Allowing state loss lets the fragment remove itself even after the host has saved its
        // state.
        parentFragmentManager .beginTransaction().remove(this)
            .commitAllowingStateLoss()
    }

    internal val hasFailures: Boolean
        get() = anyFailed.value
    internal val failedFiles: List<SongDeleteTarget>
        get() = pendingFailed.value
    suspend fun deleteWithProgress(
        context: Context,
        songs: List<SongDeleteTarget>,
    ): List<SongDeleteTarget> {
        // Only one progress job or dialog runs at a time; a call while one is pending or showing
        // reuses it.
        if (dialog?.isShowing != true && job?.isActive != true) {
            job = lifecycleScope.launch { showProgressDialog() }
        }
        try {
            return DocumentFileHelper.TREE_RESOLVER
                .deleteDocuments(context, songs)
        } finally {
            // Cancelling the job here means a delete that finishes within PROGRESS_DELAY_MS never
            // shows the dialog; e.g. a 100 ms delete cancels the 400 ms wait.
            dismissProgress()
        }
    }

    /**
     * Songs on volumes this app already holds a tree grant for are deleted at once. For the rest
     * the user is asked to pick the volume's root (SafPermissionDialogFragment, then the system
     * tree picker); with nothing left the result is reported.
     */
    private suspend fun beginDeleteDialog() {
        val context = context ?: return showResult(deletedSongs, true)
        val deleted = deleteWithProgress(context, failedSongs)
        // The newly deleted songs move from the failed list to the deleted list.
        deletedSongs = deletedSongs + deleted
        failedSongs = SongUtils.excludeSongs(failedSongs, deleted) as List<SongDeleteTarget>
        if (failedSongs.isEmpty()) {
            showResult(deletedSongs, hasFailures)
        } else if (childFragmentManager.findFragmentByTag(PERMISSION_DIALOG_TAG) == null) {
            SafPermissionDialogFragment().show(childFragmentManager, PERMISSION_DIALOG_TAG)
        }
    }

    /** A progress dialog for deletes that take longer than a moment. */
    private suspend fun showProgressDialog() {
        delay(PROGRESS_DELAY_MS)
        dialog = MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.loading)
            .setCancelable(false)
            .show()
    }

    private companion object {
        const val PERMISSION_DIALOG_TAG = "song_delete_saf_permission_dialog"
        const val PROGRESS_DELAY_MS = 400L
    }

    /**
     * Cancels a pending dialog job and dismisses a shown dialog, then resets both to null so
     * deleteWithProgress can start a fresh one.
     */
    private fun dismissProgress() {
        job?.cancel()
        job = null
        dialog?.dismiss()
        dialog = null
    }
}
