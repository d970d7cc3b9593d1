package com.pelnotra.arcmusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start: MainActivity under the manifest's MainApplication. Without music access it
 * shows the permission screen (job 2), with it the home screen's five library tabs. MainActivity is
 * looked up by name: until it joins the build (README, Starting the program) these tests are skipped.
 * Each test writes the screen the start shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String[] MUSIC = {Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};

    private ActivityController<? extends Activity> controller;

    /** AppCompat keeps every live activity in a static list; a destroyed one leaves it for the next test. */
    @After
    public void finish() {
        if (controller != null) controller.pause().stop().destroy();
    }

    @SuppressWarnings("unchecked")
    private Fragment start() {
        Class<? extends Activity> main;
        try {
            main = (Class<? extends Activity>) Class.forName("com.pelnotra.arcmusic.MainActivity");
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException("MainActivity is not in the build yet", e);
            return null;
        }
        controller = Robolectric.buildActivity(main).setup();
        FragmentActivity activity = (FragmentActivity) controller.get();
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        System.out.println("The start shows " + screen.getClass().getSimpleName());
        return screen;
    }

    @Test
    public void withoutMusicAccessTheStartShowsThePermissionScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(MUSIC);
        assertEquals("com.pelnotra.arcmusic.ui.startup.MusicPermissionFragment", start().getClass().getName());
    }

    @Test
    public void withMusicAccessTheHomeScreenShowsItsFiveTabs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MUSIC);
        Fragment screen = start();
        assertEquals("com.pelnotra.arcmusic.ui.home.HomeFragment", screen.getClass().getName());
        TabLayout tabs = screen.requireView().findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) System.out.println("  tab: " + tabs.getTabAt(i).getText());
        assertEquals(5, tabs.getTabCount());
    }
}
