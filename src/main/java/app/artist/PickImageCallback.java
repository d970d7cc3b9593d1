package app.artist;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import app.library2.PlaylistCoverDialog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Activity results, chosen by kind. Kind 10: the image picked for a playlist cover; it is copied and offered for cropping (MediaActionCoroutine case 14). With none picked the cover dialog comes back.
 */
public final class PickImageCallback implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public PickImageCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        if (this.kind == 10) {
            PlaylistCoverDialog fragment = (PlaylistCoverDialog) this.target;
            Uri uri = (Uri) result;
            if (uri == null) {
                fragment.showCropDialog();
                return;
            }
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaActionCoroutine(fragment, uri, 14));
        }
    }
}
