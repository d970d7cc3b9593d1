/*
 * Runs a chain of start-up steps on the main activity, each posted to the root view of its binding
 * so that it waits for a later turn of the UI message queue. Kind 0 only posts kind 2. Kind 2
 * prepares the player surface, expands the player panel once if asked, then posts kind 1. Kind 1
 * starts the widget updater with the application context and refreshes premium state. Each post
 * needs the binding to be set; otherwise an UninitializedPropertyAccessException is thrown.
 */
package app.coroutines;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.premium.PremiumBilling;
import app.ui.binding.BackgroundHostBinding;
import app.widget2.MusicWidgetUpdater;

import com.pelnotra.arcmusic.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityPoster implements Runnable {
    public final int kind;
    public final MainActivity activity;

    /**
     * The view argument is not kept; this constructor always builds the first step of the chain.
     */
    public MainActivityPoster(View view, MainActivity activity) {
        this.kind = 0;
        this.activity = activity;
    }

    public MainActivityPoster(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                BackgroundHostBinding backgroundHostBinding = mainActivity.binding;
                if (backgroundHostBinding != null) {
                    ((FrameLayout) backgroundHostBinding.root).post(new MainActivityPoster(mainActivity, 2));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                MusicWidgetUpdater musicWidgetUpdater = MusicWidgetUpdater.INSTANCE;
                Context applicationContext = this.activity.getApplicationContext();
                applicationContext.getClass();
                musicWidgetUpdater.init(applicationContext);
                PremiumBilling.INSTANCE.refreshState();
                return;
            // Reached for kind 2 and for any other value not handled above.
            default:
                MainActivity mainActivity2 = this.activity;
                mainActivity2.ensurePlayerSurfaceBinder();
                if (mainActivity2.expandPlayerOnOpen) {
                    // The flag is cleared before expanding, so the panel opens on the first run
                    // only.
                    mainActivity2.expandPlayerOnOpen = false;
                    mainActivity2.ensurePlayerSurfaceBinder().layoutHandler.expandPanel();
                }
                BackgroundHostBinding backgroundHostBinding2 = mainActivity2.binding;
                if (backgroundHostBinding2 != null) {
                    ((FrameLayout) backgroundHostBinding2.root).post(new MainActivityPoster(mainActivity2, 1));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
