package app.startup;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.main.PlayerCallbackAdapter;

import com.pelnotra.arcmusic.MainActivity;

/**
 * What the player surface's collectors (StartupTasks) work with: the activity, its lifecycle
 * scope, and the adapter whose target is the PlayerSurfaceBinder they update (screen).
 */
public final class StartupContext {
    public final MainActivity activity;
    public final LifecycleCoroutineScope scope;
    public final PlayerCallbackAdapter screen;

    public StartupContext(MainActivity activity, LifecycleCoroutineScope scope, PlayerCallbackAdapter screen) {
        this.activity = activity;
        this.scope = scope;
        this.screen = screen;
    }
}
