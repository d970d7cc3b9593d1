package com.pelnotra.arcmusic.ui.settings;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Test host: the program's start with music access (as StartTest), then Home's settings menu item. */
public final class FromStart {
    public ActivityController<MainActivity> controller;
    public FragmentActivity activity;

    public Fragment start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The app keeps its context in a static; a test before this one left its own application there.
        app.coroutines.AppGlobals.appContext = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return screen();
    }

    /** The screen the nav host shows, after the main looper ran what is pending. */
    public Fragment screen() {
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getChildFragmentManager().executePendingTransactions();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Start, then Home toolbar's settings item: the settings screen. */
    public MusicSettingsFragment settings() {
        Toolbar toolbar = start().requireView().findViewById(R.id.topToolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menuSettings, 0);
        return (MusicSettingsFragment) screen();
    }

    /** Runs the main looper, its clock too, until the condition holds (work on IO threads, e.g. DataStore, takes real time). */
    public void await(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** The first value of a flow, e.g. one of the stored settings' flows. */
    public static Object first(kotlinx.coroutines.flow.Flow<?> flow) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> kotlinx.coroutines.flow.FlowKt.first(flow, c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public void finish() {
        if (controller != null) controller.pause().stop().destroy();
    }
}
