package com.pelnotra.arcmusic.ui.startup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.pelnotra.arcmusic.ProgramStart;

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
        ShadowActivity.PermissionsRequest request = shadowOf(program.controller.get()).getLastRequestedPermission();
        assertEquals("android.permission.READ_MEDIA_AUDIO", request.requestedPermissions[0]);

        // The system's dialog covers the activity while the user answers "Allow".
        program.controller.pause();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ProgramStart.MUSIC);
        program.controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        program.controller.resume();
        ProgramStart.waitFor(() -> false);
        assertEquals("HomeFragment", program.screen().getClass().getSimpleName());
    }
}
