/*
 * Fragment that runs a scoped delete. At construction it registers an IntentSender-for-result
 * launcher whose result goes to ActivityResultCallbacks. startDeletion clears the per-run counters
 * and lists, then launches ScopedDeleteJob in the fragment's lifecycle scope.
 */
package app.songdelete2;

import androidx.lifecycle.LifecycleOwnerKt;

import app.callbacks.ActivityResultCallbacks;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;


public final class TreeSelectionFragment extends AbstractSafDeleteFragment {
    public final ArrayList failedUris;
    public PendingApproval pendingApproval;
    public int pendingCount;
    public final ActivityResultLauncher pickTreeLauncher;
    public final ArrayList selectedUris;

    public TreeSelectionFragment() {
        ActivityResultContracts.StartIntentSenderForResult contract = new ActivityResultContracts.StartIntentSenderForResult();
        // registerForActivityResult must be called before the fragment reaches the created state,
        // which is why it runs in the constructor and not in a later callback.
        ActivityResultLauncher launcher = registerForActivityResult(contract, new ActivityResultCallbacks(7, this));
        this.pickTreeLauncher = launcher;
        this.selectedUris = new ArrayList();
        this.failedUris = new ArrayList();
    }

    @Override // app.songdelete2.AbstractSafDeleteFragment
    public final void startDeletion() {
        // Resetting the count and both uri lists first means each run starts empty and does not
        // report results from an earlier run.
        this.pendingCount = 0;
        this.selectedUris.clear();
        this.failedUris.clear();
        // The lifecycle scope cancels the job when the fragment's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScopedDeleteJob(this));
    }
}
