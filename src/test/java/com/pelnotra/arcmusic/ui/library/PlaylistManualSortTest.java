package com.pelnotra.arcmusic.ui.library;

import static com.pelnotra.arcmusic.LibraryScreens.*;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.library2.PlaylistsTabFragment;
import app.library2.SongReorderCallback;
import com.pelnotra.arcmusic.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Job 30: Playlists tab sort button opens the manual order; the first playlist dragged below the second, back saves it. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistManualSortTest {
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        endTest(controller);
    }

    @Test
    public void aDraggedOrderIsSavedOnBack() {
        long first = addPlaylist("Sort A", List.of());
        long second = addPlaylist("Sort B", List.of());
        controller = start();
        FragmentActivity activity = controller.get();
        PlaylistsTabFragment tab = (PlaylistsTabFragment) tab(activity, 1);
        waitFor("the playlists", () -> tab.getPlaylists().size() > 2);
        tab.getBinding().sortButton.performClick();
        waitFor("the manual order", () -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return home(activity) instanceof PlaylistManualSortFragment
                    && ((PlaylistManualSortFragment) home(activity)).adapter.getItemCount() > 1;
        });

        PlaylistManualSortFragment sort = (PlaylistManualSortFragment) home(activity);
        RecyclerView list = sort.getBinding().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        int from = positionOf(sort, first);
        new SongReorderCallback(sort.adapter).onMove(list, list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(from + 1));
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor("the saved order", () -> Long.parseLong(column("SELECT manualOrder FROM playlists WHERE id = " + first).get(0))
                > Long.parseLong(column("SELECT manualOrder FROM playlists WHERE id = " + second).get(0)));
    }

    private static int positionOf(PlaylistManualSortFragment sort, long id) {
        for (int i = 0; i < sort.adapter.items.size(); i++) {
            if (((app.db.model.PlaylistSummary) sort.adapter.items.get(i)).id == id) return i;
        }
        throw new AssertionError("no row for playlist " + id);
    }
}
