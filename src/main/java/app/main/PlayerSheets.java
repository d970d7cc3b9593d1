package app.main;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;

/**
 * The sheets the expanded player surface opens (queue, speed, equalizer, timer, lyrics menu) carry
 * its dark sheet theme in their "themeResId" argument. When the panel collapses they no longer
 * belong to anything on screen, so they are closed.
 */
public final class PlayerSheets {
    private PlayerSheets() {
    }

    public static void closeOnCollapse(MainActivity activity, FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            Bundle args = fragment.getArguments();
            if (fragment instanceof DialogFragment && args != null
                    && args.getInt("themeResId") == R.style.ThemeOverlay_PlayerSurface_Dark_BottomSheetDialog) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }
}
