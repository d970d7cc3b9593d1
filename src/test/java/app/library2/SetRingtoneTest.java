/*
 * A Robolectric test that sets a library song as the phone ringtone. It adds one song that has
 * MediaStore id 41 and registers MediaFiles under the MediaStore authority. MediaFiles serves the
 * song's file whenever a MediaStore URI is opened. The test picks "Set as ringtone" from the song
 * menu and then "Phone ringtone" on the sheet. It expects the success toast and the system default
 * ringtone URI for id 41 on external audio.
 */
package app.library2;

import static com.pelnotra.arcmusic.LibraryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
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
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import org.robolectric.android.controller.ActivityController;

/** Job 22: song menu "Set as ringtone", sheet "Phone ringtone": the song's MediaStore row becomes the system's ringtone. */
@RunWith(RobolectricTestRunner.class)
public class SetRingtoneTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private ActivityController<MainActivity> controller;

    /** MediaStore's audio files: the row's file, found by its id among the test's songs. */
    public static class MediaFiles extends android.content.ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; the test sets it before
         * registering the provider.
         */
        static File file;
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every URI opens the same file read-only, whatever id it names.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "audio/mpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @After
    public void finish() {
        endTest(controller);
    }

    @Test
    public void theSongBecomesThePhoneRingtone() {
        // 41 is the MediaStore id given to the song; the ringtone URI checked at the end is built
        // from it.
        SongEntity song = addMediaStoreSongs(dir.getRoot(), "Bell", 41L, "Ring").get(0);
        MediaFiles.file = new File(song.path);
        // Registering under MediaStore.AUTHORITY routes reads of MediaStore content URIs to
        // MediaFiles.
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
        controller = start();
        FragmentActivity activity = controller.get();
        openSongMenu(activity, song);
        click(shown(activity, "song_action_menu_bottom_sheet").requireView(), activity.getString(R.string.set_as_ringtone));
        shown(activity, "set_ringtone_bottom_sheet").requireView().findViewById(R.id.phoneRingtone).performClick();

        assertTrue(toast(R.string.ringtone_set, R.string.failed_to_set_ringtone));
        // The expected value is the external audio content URI with 41 appended, read back through
        // RingtoneManager for TYPE_RINGTONE.
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), 41L),
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }
}
