package callbacks;

import android.os.Build;

import androidx.activity.result.ActivityResultCallback;

import com.pelnotra.arcmusic.ui.startup.MusicPermissionFragment;

/**
 * The answer to the music permission request (kind 1). A refusal after which the system will not
 * ask again ("don't ask again", or a second refusal) turns the screen to "Go to settings". When
 * access was granted the screen moves on to the library as it resumes.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final MusicPermissionFragment fragment;

    public PermissionResultCallback(int kind, MusicPermissionFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        MusicPermissionFragment screen = fragment;
        screen.requestInFlight = false;
        if (!Boolean.TRUE.equals(granted)) {
            String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO"
                    : "android.permission.READ_EXTERNAL_STORAGE";
            if (!screen.shouldShowRequestPermissionRationale(permission)) {
                screen.forceOpenSettings = true;
            }
        }
        if (screen.getView() != null) {
            screen.applyPermissionState(screen.computePermissionState());
        }
    }
}
