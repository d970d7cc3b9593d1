/*
 * Drives a MainActivity through navigation and clicks, and checks each result by querying the
 * playlist_songs table through the column helper instead of reading the UI. Songs and an empty
 * playlist are inserted before the activity starts. The test then navigates to the playlist's
 * detail, adds every song through the picker, and reorders the two songs on the manual-sort
 * screen. Each step polls with waitFor until the current home fragment, or the table, shows the
 * expected state before it goes on.
 */
package com.pelnotra.arcmusic.ui.songs;

import static com.pelnotra.arcmusic.LibraryScreens.*;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.collection.DragMoveCallback;
import app.collection.PlaylistIdCollection;
import app.sortoption.SortBottomSheetFragment;
import app.db.model.PlaylistType;
import app.db.model.SongEntity;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;
import com.pelnotra.arcmusic.ui.collection.PlaylistSongManualSortFragment;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Jobs 28 and 30: a user playlist's detail, its header's add-songs button: the song picker; all songs
 * selected and confirmed join the playlist. Its header's Sort, "Manual sort": the first song dragged below
 * the second, back saves that order.
 */
@RunWith(RobolectricTestRunner.class)
public class SongPickerTest {
    /**
     * Its root is handed to addSongs, and TemporaryFolder deletes it after each test.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    /**
     * Set only once the test calls start(), so it is still null when endTest runs if the test
     * fails before that.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        endTest(controller);
    }

    @Test
    public void pickedSongsJoinThePlaylistAndTakeTheManualOrder() {
        List<SongEntity> songs = addSongs(dir.getRoot(), "Picked", "P1", "P2");
        // The playlist starts empty, so the containsAll check below can pass only through the
        // picker's additions.
        long id = addPlaylist("Picked list", List.of());
        controller = start();
        FragmentActivity activity = controller.get();
        NavHostFragment.findNavController(home(activity)).navigate(R.id.action_global_to_musicCollectionDetailFragment,
                new PlaylistIdCollection(id, PlaylistType.USER_CREATED).toBundle());
        waitFor("the playlist's detail", () -> home(activity) instanceof MusicCollectionDetailFragment && home(activity).getView() != null);
        home(activity).requireView().findViewById(R.id.btnAddSongs).performClick();
        waitFor("the picker", () -> home(activity) instanceof NorveRioFragment && home(activity).getView() != null);

        NorveRioFragment picker = (NorveRioFragment) home(activity);
        waitFor("the songs", () -> picker.songAdapter.getItemCount() >= 2);
        picker.getBinding2().selectAllButton.performClick();
        picker.getBinding2().confirmButton.performClick();
        // Ids are turned into strings because the column helper's result is compared with these
        // lists through containsAll and equals.
        List<String> picked = List.of(String.valueOf(songs.get(0).id), String.valueOf(songs.get(1).id));
        waitFor("the added songs", () -> column("SELECT songId FROM playlist_songs WHERE playlistId = " + id).containsAll(picked));

        waitFor("the playlist's detail again", () -> home(activity) instanceof MusicCollectionDetailFragment && home(activity).getView() != null);
        MusicCollectionDetailFragment detail = (MusicCollectionDetailFragment) home(activity);
        detail.requireView().findViewById(R.id.btnSortSongs).performClick();
        waitFor("the sort sheet", () -> detail.getChildFragmentManager().findFragmentByTag("sort_by_bottom_sheet") instanceof SortBottomSheetFragment);
        SortBottomSheetFragment sheet = (SortBottomSheetFragment) detail.getChildFragmentManager().findFragmentByTag("sort_by_bottom_sheet");
        // The manual-sort choice is selected by its position in the radio group, so reordering the
        // sheet's choices sends this step to a different option.
        sheet.getBinding().groupsRadioGroup.getChildAt(4).performClick(); // Manual sort
        sheet.getBinding().applyButton.performClick();
        waitFor("the manual order", () -> home(activity) instanceof PlaylistSongManualSortFragment
                && ((PlaylistSongManualSortFragment) home(activity)).adapter.getItemCount() == 2);
        PlaylistSongManualSortFragment sort = (PlaylistSongManualSortFragment) home(activity);
        RecyclerView list = sort.getBinding().recyclerView;
        // Measuring and laying out the list creates view holders for positions 0 and 1; without a
        // layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The expected order is built before the move: the item now at position 1, then the item
        // now at position 0, which is the two songs swapped.
        List<String> dragged = List.of(String.valueOf(((SongEntity) sort.adapter.items.get(1)).id), String.valueOf(((SongEntity) sort.adapter.items.get(0)).id));
        // Calls the drag callback's onMove directly instead of simulating a touch drag, moving the
        // item at position 0 onto position 1.
        new DragMoveCallback(sort.adapter).onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The order is read from the table sorted by position, so this passes only once leaving
        // the screen has written the swapped positions.
        waitFor("the dragged order", () -> column("SELECT songId FROM playlist_songs WHERE playlistId = " + id + " ORDER BY position").equals(dragged));
    }
}
