package app.songdelete2

import android.app.RecoverableSecurityException
import androidx.activity.result.IntentSenderRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Song deletion on Android 10: each song's MediaStore row is deleted, which removes its file.
 * Another app's file raises a RecoverableSecurityException; the system then asks the user, and
 * the run waits for that answer (ActivityResultCallbacks kind 7) before it goes on. Songs that
 * could not be deleted go to the storage-access fallback, the deleted ones leave the library.
 */
class ScopedDeleteJob(private val fragment: TreeSelectionFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val context = fragment.context ?: return fragment.removeSelf()
        val targets = fragment.getTargets() as List<SongDeleteTarget>
        while (fragment.pendingCount < targets.size) {
            val target = targets[fragment.pendingCount++]
            val uri = DocumentFileHelper.URI_RESOLVER.getMediaUri(context, target)
            if (uri == null) {
                fragment.failedUris.add(target)
                continue
            }
            val outcome = withContext(Dispatchers.IO) {
                runCatching { context.contentResolver.delete(uri, null, null) > 0 }
            }
            val error = outcome.exceptionOrNull()
            if (error is RecoverableSecurityException) {
                fragment.pendingApproval = PendingApproval(target, uri)
                fragment.pickTreeLauncher.launch(
                    IntentSenderRequest.Builder(error.userAction.actionIntent.intentSender).build()
                )
                return
            }
            if (outcome.getOrDefault(false)) fragment.selectedUris.add(target) else fragment.failedUris.add(target)
        }
        AbstractSafDeleteFragment.startDelete(fragment, ArrayList(fragment.selectedUris), ArrayList(fragment.failedUris))
    }

    /** Settles the song the user was asked about, then deletes the rest. */
    suspend fun finishApproval(pending: PendingApproval, approved: Boolean) {
        val context = fragment.context ?: return fragment.removeSelf()
        val deleted = approved && withContext(Dispatchers.IO) {
            runCatching { context.contentResolver.delete(pending.uri, null, null) > 0 }.getOrDefault(false)
        }
        if (deleted) fragment.selectedUris.add(pending.target) else fragment.failedUris.add(pending.target)
        run()
    }
}
