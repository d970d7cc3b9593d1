package app.artist;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import app.rating.ThemeImagePickerCoroutine;

import com.pelnotra.arcmusic.ui.settings.MusicThemeFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Activity results, chosen by kind. Kind 28: the photo picked for the theme background; it is
 * copied to the cache and the crop screen opens (ThemeImagePickerCoroutine). Nothing happens when
 * no photo was picked.
 */
public final class ThemeResultHandler implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ThemeResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        if (this.kind == 28 && result != null) {
            MusicThemeFragment fragment = (MusicThemeFragment) this.target;
            ThemeImagePickerCoroutine picker = new ThemeImagePickerCoroutine(fragment, (Uri) result);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> picker.pick((kotlin.coroutines.Continuation) continuation));
        }
    }
}
