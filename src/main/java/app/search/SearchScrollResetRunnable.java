/*
 * One-shot scroll reset for the search list: when the fragment's playPending flag is set
 * (SearchTabListener sets it when the filter changes), run clears the flag, jumps the RecyclerView
 * to the top and hides the fragment's CollectionController. Both branches of the switch run the
 * same steps, so kind does not change the outcome.
 */
package app.search;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import kotlin.reflect.KProperty;

import app.connection.CollectionController;

public final class SearchScrollResetRunnable implements Runnable {
    public final int kind;
    public final MusicSearchFragment fragment;
    public final RecyclerView recyclerView;

    public SearchScrollResetRunnable(MusicSearchFragment musicSearchFragment, RecyclerView recyclerView, int i) {
        this.kind = i;
        this.fragment = musicSearchFragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        RecyclerView recyclerView = this.recyclerView;
        MusicSearchFragment musicSearchFragment = this.fragment;
        switch (i) {
            case 0:
                KProperty[] properties = MusicSearchFragment.delegatedProperties;
                if (musicSearchFragment.playPending) {
                    // Clearing the flag before acting makes repeated runs after one filter change
                    // do nothing.
                    musicSearchFragment.playPending = false;
                    // A list that is not yet laid out is not scrolled, and since the flag is
                    // already cleared that change gets no scroll later.
                    if (recyclerView.isLaidOut()) {
                        recyclerView.scrollToPosition(0);
                    }
                    CollectionController touchHelper = musicSearchFragment.getTouchHelper();
                    // getTouchHelper can return null; then only the scroll happens.
                    if (touchHelper != null) {
                        touchHelper.hide(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                KProperty[] properties2 = MusicSearchFragment.delegatedProperties;
                if (musicSearchFragment.playPending) {
                    musicSearchFragment.playPending = false;
                    if (recyclerView.isLaidOut()) {
                        recyclerView.scrollToPosition(0);
                    }
                    CollectionController touchHelper2 = musicSearchFragment.getTouchHelper();
                    if (touchHelper2 != null) {
                        touchHelper2.hide(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
