package app.artist;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import app.library2.SongCoverCropFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Activity results, chosen by kind. Kind 13: the image picked for a song cover; it is copied and offered for cropping (MediaActionCoroutine case 19). With none picked the cover dialog comes back.
 */
public final class ImagePickerContract implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ImagePickerContract(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        if (this.kind == 13) {
            SongCoverCropFragment fragment = (SongCoverCropFragment) this.target;
            Uri uri = (Uri) result;
            if (uri == null) {
                fragment.showCropDialog();
                return;
            }
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaActionCoroutine(fragment, uri, 19));
        }
    }
}
