package com.pelnotra.arcmusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start: MainActivity under the manifest's MainApplication. Without music access it
 * shows the permission screen (job 2), with it the home screen's five library tabs. MainActivity is
 * looked up by name: until it joins the build (README, Starting the program) these tests are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String[] MUSIC = {Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};

    @SuppressWarnings("unchecked")
    private static Fragment start() {
        Class<? extends Activity> main;
        try {
            main = (Class<? extends Activity>) Class.forName("com.pelnotra.arcmusic.MainActivity");
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException("MainActivity is not in the build yet", e);
            return null;
        }
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(main).setup().get();
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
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
        assertEquals(5, ((TabLayout) screen.requireView().findViewById(R.id.tabLayout)).getTabCount());
    }
}
