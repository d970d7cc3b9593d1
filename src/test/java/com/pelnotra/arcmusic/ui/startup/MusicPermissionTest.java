/*
 * Exercises the permission screen through a ProgramStart helper, once with a grant and once with a
 * refusal. start(false) returns the first screen shown, and Robolectric's activity shadow records
 * the permission request the screen made. The test answers that request itself by calling
 * onRequestPermissionsResult with the recorded request code and permissions, then checks the
 * screen that follows or the intent the screen starts.
 */
package com.pelnotra.arcmusic.ui.startup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import com.pelnotra.arcmusic.ProgramStart;
import com.pelnotra.arcmusic.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 2: the permission screen asks for music access on first show; once granted, home opens. */
@RunWith(RobolectricTestRunner.class)
public class MusicPermissionTest {
    private final ProgramStart program = new ProgramStart();

    @After
    public void finish() {
        program.finish();
    }

    @Test
    public void theScreenAsksForMusicAccessAndOpensHomeOnceGranted() {
        assertEquals(MusicPermissionFragment.class, program.start(false).getClass());
        // The last request Robolectric recorded; its request code and permission array are echoed
        // back below, as the system would echo them.
        ShadowActivity.PermissionsRequest request = shadowOf(program.controller.get()).getLastRequestedPermission();
        assertEquals("android.permission.READ_MEDIA_AUDIO", request.requestedPermissions[0]);

        // The system's dialog covers the activity while the user answers "Allow".
        program.controller.pause();
        // Granting on the application shadow makes later permission checks report the permission
        // as held; the result callback alone does not change what those checks return.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ProgramStart.MUSIC);
        program.controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        program.controller.resume();
        ProgramStart.waitFor(() -> false);
        assertEquals("HomeFragment", program.screen().getClass().getSimpleName());
    }

    /** Refused for good ("don't ask again"): the button turns to "Go to settings" and opens the app's settings. */
    @Test
    public void aFinalRefusalSendsTheUserToTheAppSettings() {
        MusicPermissionFragment screen = (MusicPermissionFragment) program.start(false);
        ShadowActivity.PermissionsRequest request = shadowOf(program.controller.get()).getLastRequestedPermission();
        // Only a denied result is delivered and nothing is granted, so the permission stays unheld
        // when the screen checks it again.
        program.controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        ProgramStart.waitFor(() -> false);
        TextView button = screen.requireView().findViewById(R.id.btnGrantPermission);
        assertEquals(screen.getString(R.string.go_to_settings), button.getText().toString());

        button.performClick();
        // getNextStartedActivity pops the intent that the button's click started, as the
        // application shadow recorded it.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + screen.requireContext().getPackageName(), settings.getDataString());
    }
}
