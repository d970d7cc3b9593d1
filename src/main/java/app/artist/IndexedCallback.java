package app.artist;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import app.lyrics.LyricsImportFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Activity results, chosen by kind. Kind 16: the lyrics file picked for import; it is read and its
 * text handed back (MediaActionCoroutine case 22). With no file picked the import just closes.
 */
public final class IndexedCallback implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        if (this.kind == 16) {
            LyricsImportFragment fragment = (LyricsImportFragment) this.target;
            Uri uri = (Uri) result;
            if (uri == null) {
                fragment.showImportDialog();
                return;
            }
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaActionCoroutine(fragment, uri, 22));
        }
    }
}
