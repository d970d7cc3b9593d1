package app.songdelete2;

import androidx.lifecycle.t0_2;

import app.callbacks.ActivityResultCallbacks;
import app.media.BackgroundJob;

import cc.z_2;

import g.a_2;

import java.util.ArrayList;

import k1.q_2;

/**
 * Deletes through a user-picked document tree. The lists and counter hold the progress of the
 * current run.
 */
public final class TreeSelectionFragment extends AbstractSafDeleteFragment {
    public final ArrayList failedUris;
    public PendingApproval pendingApproval;
    public int pendingCount;
    public final q_2 pickTreeLauncher;
    public final ArrayList selectedUris;

    /**
     * The launcher is registered in the constructor, because activity result launchers must be
     * registered before the fragment is created.
     */
    public TreeSelectionFragment() {
        a_2 contract = new a_2(5);
        q_2 launcher = (q_2) R(new ActivityResultCallbacks(7, this), contract);
        this.pickTreeLauncher = launcher;
        this.selectedUris = new ArrayList();
        this.failedUris = new ArrayList();
    }

    @Override // app.songdelete2.AbstractSafDeleteFragment
    public final void startDeletion() {
        // State from an earlier run is cleared before the job starts, so old results do not leak
        // into the new one.
        this.pendingCount = 0;
        this.selectedUris.clear();
        this.failedUris.clear();
        z_2.s(t0_2.e(this), null, null, new BackgroundJob(this, null, 11), 3);
    }
}
