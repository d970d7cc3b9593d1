package app.library2;

import static com.pelnotra.arcmusic.LibraryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

import app.db.model.SongEntity;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 19: album menu "Change cover", "From gallery": the album's cover flow starts and opens the system image picker. */
@RunWith(RobolectricTestRunner.class)
public class ChangeAlbumCoverTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        endTest(controller);
    }

    @Test
    public void fromGalleryOpensTheImagePicker() {
        SongEntity song = addSongs(dir.getRoot(), "Cover", "C1").get(0);
        controller = start();
        FragmentActivity activity = controller.get();
        openAlbumMenu(activity, song.albumEntityId);
        click(shown(activity, "album_action_menu_bottom_sheet").requireView(), activity.getString(R.string.change_cover));
        click(shown(activity, "album_cover_options_bottom_sheet").requireView(), activity.getString(R.string.from_gallery));

        assertNotNull(shown(activity, "album_cover_change_flow"));
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.provider.action.PICK_IMAGES image/*", picker.getAction() + " " + picker.getType());
    }
}
