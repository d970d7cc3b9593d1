package permission;

import android.content.Context;

import com.pelnotra.arcmusic.ui.startup.MusicPermissionFragment;

/**
 * Posted once the permission screen's view exists (kind 0): the first time the screen shows
 * without access it asks for the permission by itself, without waiting for a tap.
 */
public final class PermissionCheckRunnable implements Runnable {
    public final int kind;
    public final MusicPermissionFragment fragment;

    public PermissionCheckRunnable(int kind, MusicPermissionFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MusicPermissionFragment screen = fragment;
        // Asked at most once: the flag is saved with the instance state, so a recreated screen
        // does not ask again.
        if (screen.autoRequestTriggered) {
            return;
        }
        screen.autoRequestTriggered = true;
        Context context = screen.getContext();
        if (context == null || com.bumptech.glide.d_2.i(context)) {
            return;
        }
        if (screen.computePermissionState() == PermissionState.RequestPermission) {
            screen.requestPermission();
        }
    }
}
