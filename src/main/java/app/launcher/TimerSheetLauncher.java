package app.launcher;

import androidx.fragment.app.FragmentManager;

import app.timer.TimerBottomSheetFragment;

/** Opens the sleep timer sheet, once: a sheet already under the tag is left as it is. */
public final class TimerSheetLauncher {
    public static final String TAG = "AM-MusicTimerBottomSheet";

    private TimerSheetLauncher() {
    }

    public static void show(FragmentManager fragmentManager) {
        if (fragmentManager.findFragmentByTag(TAG) != null || fragmentManager.isStateSaved()) {
            return;
        }
        new TimerBottomSheetFragment().show(fragmentManager, TAG);
    }
}
