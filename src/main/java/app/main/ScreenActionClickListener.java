/*
 * One click listener class serving many player controls, choosing its behaviour from the action
 * code given at construction. Queue-item actions read the current item id from queueState and
 * launch a SongActionContinuation. Repeat, skip and other async actions are launched on the
 * helper's lifecycle scope. Sheet actions open the timer, speed, queue or equalizer bottom sheets
 * through the activity's fragment manager. Any code without its own case opens the equalizer
 * sheet.
 */
package app.main;

import android.os.BaseBundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.async.Launcher;
import app.launcher.TimerSheetLauncher;
import app.util2.ToastUtils;

import app.musicqueue.PlayQueueBottomSheet;

import app.shape.AppSheetHelper;

import fragments.FragmentTag;

import app.timer.TimerBottomSheetFragment;

import kotlin.Pair;

import com.pelnotra.arcmusic.R;

import equalizer.EqualizerSheet;

import sleeptimer.MusicSleepTimerState;
import sleeptimer.SleepTimerManager;

public final class ScreenActionClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final MainScreenHelper controller;

    public ScreenActionClickListener(MainScreenHelper controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int defaultContextTheme = 0;
        MainScreenHelper controller = this.controller;
        switch (action) {
            case 0: {
                MainScreenHelper screen = this.controller;
                // Null means there is no current item. Action 0 then shows a nothing-playing
                // toast, while actions 8 and 11 do nothing.
                Long queueState = (Long) screen.queueState.invoke();
                if (queueState != null) {
                    long queueItemId = queueState.longValue();
                    // The SongActionContinuation int selects the operation: 1 here, 2 for action 8
                    // and 0 for action 11.
                    Launcher.launch(screen.lifecycleOwner, null, null, new SongActionContinuation(queueItemId, screen, null, 1), 3);
                } else {
                    ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.nothing_playing);
                }
                return;
            }
            case 1: {
                FragmentTag launcher = TimerBottomSheetFragment.Companion;
                FragmentManager fragmentManager = controller.activity.getSupportFragmentManager();
                fragmentManager.getClass();
                launcher.getClass();
                TimerSheetLauncher.show(fragmentManager);
                return;
            }
            case 2: {
                // Opens the timer sheet only when equalizerState is true and the sleep timer is
                // enabled; action 1 opens it with no checks.
                if (((Boolean) controller.equalizerState.invoke()).booleanValue()) {
                    if (((MusicSleepTimerState) SleepTimerManager.state.getValue()).isEnabled) {
                        FragmentTag launcher = TimerBottomSheetFragment.Companion;
                        FragmentManager fragmentManager = controller.activity.getSupportFragmentManager();
                        fragmentManager.getClass();
                        launcher.getClass();
                        TimerSheetLauncher.show(fragmentManager);
                    }
                }
                return;
            }
            case 3: {
                if (((Boolean) controller.equalizerState.invoke()).booleanValue()) {
                    float playbackSpeed = ((Number)controller.playbackState.invoke()).floatValue();
                    // The speed sheet opens only when the speed differs from 1.0 by at least
                    // 0.001. A speed of 1.0005 does nothing, while 1.25 opens the sheet.
                    if (!(Math.abs(playbackSpeed - 1.0f) < 0.001f)) {
                        controller.showSpeedSheet();
                    }
                }
                return;
            }
            case 4: {
                // Actions 4 and 5 launch the same RepeatModeCycler variant 2, and action 5 adds
                // haptic feedback first. Action 9 uses variant 3 and action 10 uses variant 0.
                Launcher.launch(controller.lifecycleOwner, null, null, new RepeatModeCycler(controller, null, 2), 3);
                return;
            }
            case 5: {
                view.performHapticFeedback(3);
                Launcher.launch(controller.lifecycleOwner, null, null, new RepeatModeCycler(controller, null, 2), 3);
                return;
            }
            case 6: {
                // The boolean is the only difference between action 6 (false) and action 7 (true).
                Launcher.launch(controller.lifecycleOwner, null, null, new SkipSongContinuation(controller, false, null, 1), 3);
                return;
            }
            case 7: {
                Launcher.launch(controller.lifecycleOwner, null, null, new SkipSongContinuation(controller, true, null, 1), 3);
                return;
            }
            case 8: {
                MainScreenHelper screen = this.controller;
                Long queueState = (Long) screen.queueState.invoke();
                if (queueState != null) {
                    long queueItemId = queueState.longValue();
                    Launcher.launch(screen.lifecycleOwner, null, null, new SongActionContinuation(queueItemId, screen, null, 2), 3);
                }
                return;
            }
            case 9: {
                Launcher.launch(controller.lifecycleOwner, null, null, new RepeatModeCycler(controller, null, 3), 3);
                return;
            }
            case 10: {
                Launcher.launch(controller.lifecycleOwner, null, null, new RepeatModeCycler(controller, null, 0), 3);
                return;
            }
            case 11: {
                MainScreenHelper screen = this.controller;
                Long queueState = (Long) screen.queueState.invoke();
                if (queueState != null) {
                    long queueItemId = queueState.longValue();
                    // Controls are disabled only when a current item exists, and before the action
                    // is launched.
                    screen.setControlsEnabled(false);
                    Launcher.launch(screen.lifecycleOwner, null, null, new SongActionContinuation(queueItemId, screen, null, 0), 3);
                }
                return;
            }
            case 12: {
                View sheetRoot = controller.binding.root;
                sheetRoot.getClass();
                // 0 is View.VISIBLE, so the queue opens only while the player root is shown.
                // Action 12 passes no themes (0, 0); action 13 passes the dark dialog and context
                // themes.
                if (sheetRoot.getVisibility() == 0) {
                    AppSheetHelper sheetHelper = PlayQueueBottomSheet.defaultFactory;
                    FragmentManager fragmentManager = controller.activity.getSupportFragmentManager();
                    fragmentManager.getClass();
                    sheetHelper.getClass();
                    AppSheetHelper.showMusicPlayQueue(fragmentManager, 0, 0);
                }
                return;
            }
            case 13: {
                View sheetRoot = controller.binding.root;
                sheetRoot.getClass();
                if (sheetRoot.getVisibility() == 0) {
                    AppSheetHelper sheetHelper = PlayQueueBottomSheet.defaultFactory;
                    FragmentManager fragmentManager = controller.activity.getSupportFragmentManager();
                    fragmentManager.getClass();
                    sheetHelper.getClass();
                    AppSheetHelper.showMusicPlayQueue(fragmentManager, R.style.ThemeOverlay_PlayerSurface_Dark_BottomSheetDialog, R.style.Theme_App_PlayerSurfaceDark);
                }
                return;
            }
            default: {
                controller.getClass();
                FragmentTag tag = EqualizerSheet.COMPANION;
                FragmentManager fragmentManager = controller.activity.getSupportFragmentManager();
                fragmentManager.getClass();
                tag.getClass();
                // Looks up an equalizer sheet already shown under the shared tag, so a second one
                // is not stacked on top.
                Fragment fragment = fragmentManager.findFragmentByTag("AM-MusicEqualizerBottomSheet");
                if (fragment instanceof EqualizerSheet) {
                    EqualizerSheet equalizerSheet = (EqualizerSheet)fragment;
                    BaseBundle args = equalizerSheet.getArguments();
                    // A sheet that already uses both dark themes is kept and the click does
                    // nothing. A missing argument bundle reads as 0 and never matches.
                    if ((args != null ? args.getInt("themeResId") : 0) == R.style.ThemeOverlay_PlayerSurface_Dark_BottomSheetDialog) {
                        args = equalizerSheet.getArguments();
                        if ((args != null ? args.getInt("contextThemeResId") : defaultContextTheme) == R.style.Theme_App_PlayerSurfaceDark) {
                            return;
                        }
                    }
                    // A sheet with other themes is dismissed and replaced by a new dark-themed
                    // one.
                    equalizerSheet.dismiss();
                } else if (fragment != null) {
                    return;
                }
                EqualizerSheet equalizerSheet = new EqualizerSheet();
                // The arguments use the same two keys read above, so a later click can recognise
                // this sheet as already dark-themed.
                Pair[] pairs = new Pair[0x2];
                Integer dialogTheme = Integer.valueOf(R.style.ThemeOverlay_PlayerSurface_Dark_BottomSheetDialog);
                pairs[defaultContextTheme] = new Pair("themeResId", dialogTheme);
                Integer contextTheme = Integer.valueOf(R.style.Theme_App_PlayerSurfaceDark);
                pairs[1] = new Pair("contextThemeResId", contextTheme);
                equalizerSheet.setArguments(BundleKt.bundleOf(pairs));
                equalizerSheet.show(fragmentManager, "AM-MusicEqualizerBottomSheet");
                return;
            }
        }
    }
}
