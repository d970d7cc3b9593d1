/*
 * Runs the step of picking a new song cover. On the first resume it launches the system photo
 * picker once, and picker results go to an ImagePickerContract bound to this fragment. If
 * launching fails, or the fragment is recreated from saved state, showCropDialog runs: it
 * dismisses any dialog fragment under its tag and removes this fragment from its parent. The three
 * flags make the launch and that teardown each happen at most once per instance.
 */
package app.library2;

import android.os.Bundle;

import app.artist.ImagePickerContract;
import app.coroutines.AppGlobals;
import app.util2.ToastUtils;

import com.pelnotra.arcmusic.R;

public final class SongCoverCropFragment extends androidx.fragment.app.Fragment {
    /**
     * True when recreated from saved state; the picker is then not launched again.
     */
    public boolean hasSavedState;
    public boolean isCropDialogShown;
    /**
     * Set before launching and never cleared, so repeated onResume calls launch only once.
     */
    public boolean isPendingLaunch;
    public final androidx.activity.result.ActivityResultLauncher pickImageLauncher;
    /**
     * Both wrap SongArgumentReader instances, with kinds 0 and 1. getSongId reads the first as a
     * Number and returns its long value.
     */
    public final bb.m_2 songIdLazy;
    public final bb.m_2 songIdLazy2;

    public SongCoverCropFragment() {
        SongArgumentReader idReader = new SongArgumentReader(this, 0);
        this.songIdLazy = new bb.m_2(idReader);
        SongArgumentReader secondReader = new SongArgumentReader(this, 1);
        this.songIdLazy2 = new bb.m_2(secondReader);
        androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia contract = new androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia();
        // Registered in the constructor because AndroidX requires activity-result launchers to be
        // registered before the fragment is created.
        this.pickImageLauncher = registerForActivityResult(contract, new ImagePickerContract(13, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A restored fragment goes straight to showCropDialog instead of launching the picker
        // again.
        this.hasSavedState = bundle != null;
        if (bundle != null) {
            showCropDialog();
        }
    }

    // Launches the image picker once; if launching fails, shows a message and closes.
    @Override
    public final void onResume() {
        super.onResume();
        if (!this.hasSavedState && !this.isPendingLaunch) {
            this.isPendingLaunch = true;
            Object result;
            try {
                // Any exception thrown while launching is captured as a failed Result instead of
                // propagating.
                this.pickImageLauncher.launch(com.bumptech.glide.f_2.a(), null);
                result = kotlin.Unit.INSTANCE;
            } catch (Throwable th) {
                result = kotlin.ResultKt.createFailure(th);
            }
            // On failure the user sees a toast and the fragment tears itself down. On success
            // nothing more happens here, and the pick arrives through the registered callback.
            if (app.lang.ResultUtils.exceptionOrNull(result) != null) {
                CharSequence text = AppGlobals.getAppContext().getText(R.string.failed_to_change_song_cover);
                ToastUtils.showToast(text);
                showCropDialog();
            }
        }
    }

    public final void showCropDialog() {
        // isAdded keeps fragment-manager calls from running on a detached fragment, and the flag
        // makes a second call a no-op.
        if (!this.isCropDialogShown && isAdded()) {
            this.isCropDialogShown = true;
            // A fragment already registered under this tag is handled through c0() only if it is a
            // androidx.fragment.app.DialogFragment. Other types are left alone.
            androidx.fragment.app.Fragment existing = getChildFragmentManager().findFragmentByTag("song_artwork_crop_dialog");
            androidx.fragment.app.DialogFragment dialog;
            if (existing instanceof androidx.fragment.app.DialogFragment) {
                dialog = (androidx.fragment.app.DialogFragment) existing;
            } else {
                dialog = null;
            }
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
            androidx.fragment.app.FragmentManager fragmentManager = getParentFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // commitAllowingStateLoss lets the removal run even after state was saved, at the cost
            // that the change may not survive a restore.
            transaction.remove(this);
            transaction.commitAllowingStateLoss();
        }
    }

    public final long getSongId() {
        return ((Number) this.songIdLazy.getValue()).longValue();
    }
}
