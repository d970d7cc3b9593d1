package app.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.songdelete2.ScopedDeleteJob
import app.songdelete2.TreeSelectionFragment
import kotlinx.coroutines.launch

/**
 * Kind 7: the user's answer to the system's request to delete another app's media file (Android
 * 10). Approved: the file is deleted now; refused: it counts as failed. Either way the remaining
 * songs are then deleted.
 */
class ActivityResultCallbacks(private val kind: Int, private val target: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as TreeSelectionFragment
        val pending = fragment.pendingApproval ?: return
        fragment.pendingApproval = null
        fragment.lifecycleScope.launch {
            ScopedDeleteJob(fragment).finishApproval(pending, result.resultCode == Activity.RESULT_OK)
        }
    }
}
