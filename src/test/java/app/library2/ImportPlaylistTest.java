/*
 * A Robolectric test that imports an M3U file through the Playlists tab's import button. It writes
 * an M3U file listing two library songs in reverse order plus a path that is not in the library.
 * It presses Import, takes the picker intent the activity started and answers it with the file's
 * URI. It then waits until the new playlist holds two songs. Finally it checks their order by
 * position.
 */
package app.library2;

import static com.pelnotra.arcmusic.LibraryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;

import app.db.model.SongEntity;
import com.pelnotra.arcmusic.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 27: Playlists tab "Import", an .m3u picked: its entries found in the library become a new playlist. */
@RunWith(RobolectricTestRunner.class)
public class ImportPlaylistTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        endTest(controller);
    }

    @Test
    public void anM3uBecomesAPlaylist() throws Exception {
        List<SongEntity> songs = addSongs(dir.getRoot(), "Listed", "M1", "M2");
        // The playlist's expected name, "Trip list", is this file name without its ".m3u"
        // extension.
        File m3u = new File(dir.getRoot(), "Trip list.m3u");
        // The header line is followed by the second song, then the first, then a path with no
        // library song; a result of two songs in reverse order shows that the order is kept and
        // the unknown entry is dropped.
        Files.writeString(m3u.toPath(), "#EXTM3U\n" + songs.get(1).path + "\n" + songs.get(0).path + "\n/nowhere/x.mp3\n");
        controller = start();
        FragmentActivity activity = controller.get();
        PlaylistsTabFragment tab = (PlaylistsTabFragment) tab(activity, 1);
        tab.getBinding().importButton.performClick();
        idle();
        // The import button started a picker activity; its intent is taken here so a result can be
        // sent back against it.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // RESULT_OK with the file URI as data stands for the user picking the M3U file.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(m3u)));
        // The playlist's row comes first, its songs after it: wait for both.
        waitFor("the playlist", () -> column("SELECT s.songId FROM playlist_songs s JOIN playlists p ON p.id = s.playlistId"
                + " WHERE p.name = 'Trip list'").size() == 2);

        String id = column("SELECT id FROM playlists WHERE name = 'Trip list'").get(0);
        // Song ids come back as strings from the query, and ORDER BY position turns the expected
        // order into M2 then M1.
        assertEquals(List.of(String.valueOf(songs.get(1).id), String.valueOf(songs.get(0).id)),
                column("SELECT songId FROM playlist_songs WHERE playlistId = " + id + " ORDER BY position"));
    }
}
