/*
 * Fragment with no layout of its own that runs the album-cover image pick. On its first resume it
 * launches the system visual-media picker, and both the picker's result and a child save-confirm
 * result go to AlbumCoverResultHandler instances. showCropDialog ends the flow: it dismisses any
 * child crop dialog and removes this fragment from its parent. A fragment recreated from saved
 * state removes itself at once in onCreate instead of picking again, and onDestroy deletes any
 * file left in pendingCoverFile.
 */
package app.library2;

import android.os.Bundle;

import com.pelnotra.arcmusic.R;

import java.io.File;

import app.coroutines.AppGlobals;
import app.util2.ToastUtils;

public final class AlbumCoverDialog extends androidx.fragment.app.Fragment {
 
    public final bb.m_2 albumIdLazy = new bb.m_2(new ArgumentProvider(this, 0));
    public final bb.m_2 coverLazy = new bb.m_2(new ArgumentProvider(this, 1));
    public boolean cropShown;
    public File pendingCoverFile;
    public final androidx.activity.result.ActivityResultLauncher pickImageLauncher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(), new AlbumCoverResultHandler(this));


    public boolean launched;

    public boolean restored;

    public AlbumCoverDialog() {
    }

    public final long getAlbumId() {
        return ((Number) this.albumIdLazy.getValue()).longValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getChildFragmentManager().setFragmentResultListener("album_cover_save_confirm_result", this, new AlbumCoverResultHandler(this));
        this.restored = bundle != null;
        if (bundle != null) {
            this.showCropDialog();
        }
    }

    @Override
    public final void onDestroy() {
        File file = this.pendingCoverFile;
        // File.delete can throw; the error is swallowed so super.onDestroy still runs, and the
        // field is cleared afterwards.
        if (file != null) {
            try {
                file.delete();
            } catch (Throwable th) {
            }
        }
        this.pendingCoverFile = null;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, including after the picker closes;
        // launched makes the pick start only once per instance.
        if (!this.restored && !this.launched) {
            this.launched = true;

            Object obj;
            try {
                this.pickImageLauncher.launch(com.bumptech.glide.f_2.a(), null);
                obj = kotlin.Unit.INSTANCE;
            } catch (Throwable th) {
                obj = kotlin.ResultKt.createFailure(th);
            }
            // obj is kotlin.Unit.INSTANCE on success and a bb.j when the launch throws. Only a non-null
            // bb.k_2.a result shows the toast.
            if (app.lang.ResultUtils.exceptionOrNull(obj) == null) {
                return;
            }

            // When the launch fails, the user sees this message and the fragment removes itself,
            // so no half-open flow stays behind.
            CharSequence text = AppGlobals.getAppContext().getText(R.string.failed_to_change_album_cover);
            ToastUtils.showToast(text);

            this.showCropDialog();
        }
    }

    public final void showCropDialog() {
        // cropShown makes the teardown run once; isAdded is checked because
        // getParentFragmentManager throws when the fragment is not attached.
        if (!this.cropShown && this.isAdded()) {
            this.cropShown = true;


            androidx.fragment.app.Fragment fragment = this.getChildFragmentManager().findFragmentByTag("album_cover_crop_dialog");

            androidx.fragment.app.DialogFragment cropDialog1 = fragment instanceof androidx.fragment.app.DialogFragment ? (androidx.fragment.app.DialogFragment) fragment : null;


            if (cropDialog1 != null) {
                cropDialog1.dismissAllowingStateLoss();
            }
            androidx.fragment.app.FragmentManager manager = this.getParentFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();

            transaction.remove(this);

            // Allowing state loss lets the removal commit even when called from onCreate during a
            // restore or after state has been saved.
            transaction.commitAllowingStateLoss();
        }
    }
}
