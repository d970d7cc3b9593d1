/*
 * Fragment with no layout of its own that runs the playlist-cover image pick. On its first resume
 * it launches the system visual-media picker, and PickImageCallback receives the result.
 * showCropDialog ends the flow by dismissing any child crop dialog and removing this fragment from
 * its parent. It also runs at once when the fragment is recreated from saved state, so a restored
 * instance never picks again.
 */
package app.library2;

import android.os.Bundle;

import com.pelnotra.arcmusic.R;

import app.artist.PickImageCallback;
import app.coroutines.AppGlobals;
import app.util2.ToastUtils;

public final class PlaylistCoverDialog extends androidx.fragment.app.Fragment {
    public boolean cropShown;
    public boolean restored;
    public final bb.m_2 lazyPlaylist = new bb.m_2(new androidx.lifecycle.TaskDispatcher(12, this));
    public boolean launched;
    public final androidx.activity.result.ActivityResultLauncher pickImageLauncher;

    public PlaylistCoverDialog() {
        // The launcher is registered in the constructor, before the fragment is created, because
        // registerForActivityResult must be called at that point.
        this.pickImageLauncher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(), new PickImageCallback(10, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.restored = bundle != null;
        if (bundle != null) {
            this.showCropDialog();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // launched stops repeated onResume calls, such as the one after the picker returns, from
        // opening a second picker.
        if (!this.restored && !this.launched) {
            this.launched = true;


            Object obj;
            try {
                this.pickImageLauncher.launch(com.bumptech.glide.f_2.a(), null);
                obj = kotlin.Unit.INSTANCE;
            }
            catch(Throwable th){
                obj = kotlin.ResultKt.createFailure(th);
            }
            // obj is kotlin.Unit.INSTANCE when the launch succeeds and a bb.j when it throws. Only a non-null
            // bb.k_2.a result goes on to the toast.
            if (app.lang.ResultUtils.exceptionOrNull(obj) == null) {
                return;
            }
            // When the launch fails, this message is shown and the fragment then removes itself.
            CharSequence text = AppGlobals.getAppContext().getText(R.string.failed_to_change_playlist_cover);

            ToastUtils.showToast(text);

            this.showCropDialog();
        }
    }

    public final void showCropDialog() {
        // cropShown makes the removal happen once; isAdded guards getParentFragmentManager, which
        // throws for a detached fragment.
        if (!this.cropShown && this.isAdded()) {
            this.cropShown = true;
            androidx.fragment.app.Fragment fragment = this.getChildFragmentManager().findFragmentByTag("playlist_cover_crop_dialog");

            // A fragment under the tag that is not a androidx.fragment.app.DialogFragment is ignored.
            androidx.fragment.app.DialogFragment cropDialog = fragment instanceof androidx.fragment.app.DialogFragment ? (androidx.fragment.app.DialogFragment) fragment : null;


            if (cropDialog != null) {
                cropDialog.dismissAllowingStateLoss();
            }
            androidx.fragment.app.FragmentManager manager = this.getParentFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this);
            // Allowing state loss lets this commit run from onCreate during a restore.
            transaction.commitAllowingStateLoss();
        }
    }
}
