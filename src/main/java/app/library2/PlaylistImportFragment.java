/*
 * Headless fragment that runs a file-picker import once and then removes itself. The picker is
 * launched in the first onStart. If the launch throws, a "ReadFailed" status is posted under the
 * result key before removal. A fragment recreated from saved state does not relaunch and removes
 * itself in onCreate; navigated keeps removal to a single transaction.
 */
package app.library2;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.artist.ResultCallbackAdapter;
import kotlin.Pair;
import kotlin.Unit;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import kotlin.text.StringsKt;

public final class PlaylistImportFragment extends Fragment {

    public final bb.m_2 resultKey;

    public final androidx.activity.result.ActivityResultLauncher filePicker;

    public boolean wasRestored;

    public boolean importStarted;

    public boolean navigated;

    public PlaylistImportFragment() {
        androidx.lifecycle.TaskDispatcher resultKeyProvider;
        resultKeyProvider = new androidx.lifecycle.TaskDispatcher(13, this);
        this.resultKey = new bb.m_2(resultKeyProvider);
        // registerForActivityResult must be called before the fragment is created, so the launcher
        // is set up in the constructor.
        this.filePicker = registerForActivityResult(new FilePickContract(), new ResultCallbackAdapter(11, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean z = false;
        // A non-null bundle means the fragment is being recreated rather than opened fresh.
        if (savedInstanceState != null) {
            z = true;
        }
        this.wasRestored = z;
        if (z) {
            attachFragment();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.wasRestored) {
            return;
        }
        // importStarted stops a later onStart, such as on returning from the picker, from
        // launching it again.
        if (this.importStarted) {
            return;
        }
        this.importStarted = true;
        Object result;
        try {
            result = Unit.INSTANCE;
            this.filePicker.launch(result, null);
        } catch (Throwable error) {
            // A throwing launch is captured as a failure result instead of propagating out of
            // onStart.
            result = kotlin.ResultKt.createFailure(error);
        }
        Throwable result2 = app.lang.ResultUtils.exceptionOrNull(result);
        if (result2 != null) {
            sendResultAndAttach(com.bumptech.glide.d_2.d(new Pair("playlist_import_status", "ReadFailed")));
        }
    }

    public final void sendResultAndAttach(Bundle gotitTextView) {
        bb.m_2 gridLayoutParamsKeyArgument = this.resultKey;
        // A blank key posts nothing, but the fragment is still removed.
        if (!StringsKt.isBlank((String) gridLayoutParamsKeyArgument.getValue())) {
            getParentFragmentManager().setFragmentResult((String) gridLayoutParamsKeyArgument.getValue(), gotitTextView);
        }
        attachFragment();
    }

    public final void attachFragment() {
        if (!this.navigated) {
            // isAdded guards the parent manager lookup, which needs the fragment to be attached.
            if (isAdded()) {
                this.navigated = true;
                FragmentManager fragmentManager = getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(this);
                // commitAllowingStateLoss lets the removal go through even after the host has
                // saved its state.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }
}
