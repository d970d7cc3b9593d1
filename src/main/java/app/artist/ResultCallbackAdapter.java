package app.artist;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import app.library2.PlaylistImportFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Activity results, chosen by kind. Kind 11: the playlist file picked for import; it is read and imported (MediaActionCoroutine case 15). With none picked the import just closes.
 */
public final class ResultCallbackAdapter implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ResultCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        if (this.kind == 11) {
            PlaylistImportFragment fragment = (PlaylistImportFragment) this.target;
            Uri uri = (Uri) result;
            if (uri == null) {
                fragment.attachFragment();
                return;
            }
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaActionCoroutine(fragment, uri, 15));
        }
    }
}
