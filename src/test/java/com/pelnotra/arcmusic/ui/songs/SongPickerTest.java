package com.pelnotra.arcmusic.ui.songs;

import static com.pelnotra.arcmusic.LibraryScreens.*;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import app.collection.MusicCollectionActionListener;
import app.collection.PlaylistIdCollection;
import app.db.model.PlaylistType;
import app.db.model.SongEntity;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 28: from a user playlist's detail, the song picker (its request key names the playlist); all songs
 * selected and confirmed join the playlist. No view of the detail's layouts carries the "add songs" action,
 * so the test calls the detail's listener for it.
 */
@RunWith(RobolectricTestRunner.class)
public class SongPickerTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        endTest(controller);
    }

    @Test
    public void pickedSongsJoinThePlaylist() {
        List<SongEntity> songs = addSongs(dir.getRoot(), "Picked", "P1", "P2");
        long id = addPlaylist("Picked list", List.of());
        controller = start();
        FragmentActivity activity = controller.get();
        NavHostFragment.findNavController(home(activity)).navigate(R.id.action_global_to_musicCollectionDetailFragment,
                new PlaylistIdCollection(id, PlaylistType.USER_CREATED).toBundle());
        waitFor("the playlist's detail", () -> home(activity) instanceof MusicCollectionDetailFragment && home(activity).getView() != null);
        new MusicCollectionActionListener((MusicCollectionDetailFragment) home(activity), 16).onClick(null);
        waitFor("the picker", () -> home(activity) instanceof NorveRioFragment && home(activity).getView() != null);

        NorveRioFragment picker = (NorveRioFragment) home(activity);
        waitFor("the songs", () -> picker.songAdapter.getItemCount() >= 2);
        picker.getBinding2().selectAllButton.performClick();
        picker.getBinding2().confirmButton.performClick();
        List<String> picked = List.of(String.valueOf(songs.get(0).id), String.valueOf(songs.get(1).id));
        waitFor("the added songs", () -> column("SELECT songId FROM playlist_songs WHERE playlistId = " + id).containsAll(picked));
    }
}
