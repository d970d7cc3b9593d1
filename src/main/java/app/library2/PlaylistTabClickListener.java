/*
 * Handles three buttons of the playlists tab, chosen by action. Action 0 opens the sort sheet, and
 * action 1 opens a popup anchored to the add button. Any other value passes the fragment and
 * HomePlaylistsCollection.INSTANCE to a4_2.o. Action 1 keeps the popup in the fragment's
 * createPopup field, so successive clicks share that state.
 */
package app.library2;

import android.view.View;

import app.library3.SortOptions;
import app.menu.HomePlaylistsCollection;
import app.sortoption.SortBottomSheetFragment;
import app.sync.MusicRepository2;
import app.tasks.SuspendAction;

import com.pelnotra.arcmusic.R;

import java.util.List;

public final class PlaylistTabClickListener implements View.OnClickListener {
    public final int action;
    public final PlaylistsTabFragment fragment;

    public PlaylistTabClickListener(PlaylistsTabFragment owner, int kind) {
        action = kind;
        fragment = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    Integer selected = (Integer) MusicRepository2.settings.playlistSortId.getValue();
                    List sortOptions = (List) SortOptions.playlistOptions.getValue();
                    PlaylistTabCallback callback = new PlaylistTabCallback(fragment, 1);
                    androidx.fragment.app.FragmentManager fragmentManager = fragment.m();
                    SortBottomSheetFragment sheet = new SortBottomSheetFragment();
                    sheet._titleResId = R.string.sort_by;
                    // The stored playlist sort id seeds both the sheet's current sort and its
                    // highlighted option. The user's choice comes back through PlaylistTabCallback
                    // with kind 1.
                    sheet._sortId = selected;
                    sheet._selectedOptionId = selected;
                    sheet._showDivider = true;
                    sheet._sortGroups = sortOptions;
                    sheet._listener = callback;
                    sheet.i0(fragmentManager, "sort_by_bottom_sheet");
                    return;
                }
            case 1:
                {
                    PlaylistsTabFragment owner = this.fragment;
                    androidx.lifecycle.a1 existing = owner.createPopup;
                    // A popup still showing from an earlier click is dismissed first, so a new one
                    // is not stacked over it.
                    if (existing != null) {
                        n.x1_2 popup = (n.x1_2) existing.u;
                        if (popup.P.isShowing()) {
                            popup.dismiss();
                        }
                    }
                    // promptCreatePlaylist and launchPlaylistImport are bound as the two
                    // SuspendActions passed to the new a1, along with the fragment's U() result.
                    androidx.lifecycle.a1 created = new androidx.lifecycle.a1(owner.U(),
                            new SuspendAction(0, owner, PlaylistsTabFragment.class, "promptCreatePlaylist", "promptCreatePlaylist()V", 0, 0, 12),
                            new SuspendAction(0, owner, PlaylistsTabFragment.class, "launchPlaylistImport", "launchPlaylistImport()V", 0, 0, 13));
                    View anchor = owner.getBinding().addButton;
                    n.x1_2 popup = (n.x1_2) created.u;
                    popup.D = anchor;
                    popup.A = 8388613;
                    // The width is 160 scaled by screen density, but never narrower than the
                    // button. For example, at density 2.0 with a 280 px button, max(320, 280)
                    // gives 320 px.
                    popup.t = Math.max((int) (160 * anchor.getResources().getDisplayMetrics().density), anchor.getWidth());
                    popup.c();
                    // The popup is stored so the next click can find and dismiss it.
                    owner.createPopup = created;
                    return;
                }
            default:
                {
                    com.google.android.gms.internal.measurement.a4_2.o(fragment, HomePlaylistsCollection.INSTANCE, null, 0);
                    return;
                }
        }
    }
}
