package app.connection;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment;

/**
 * Run before the selection list's next draw: puts the preselected item where the long-pressed item
 * was, its top at the anchor the screen was opened with (a window y), taken relative to the list's
 * own top in the window. A list without a linear layout only scrolls the item into view.
 */
public final class ScrollToPositionTask implements Runnable {
    public final RecyclerView list;
    public final MusicSelectionFragment fragment;
    public final int position;

    public ScrollToPositionTask(RecyclerView list, MusicSelectionFragment fragment, int position) {
        this.list = list;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int[] location = new int[2];
            list.getLocationInWindow(location);
            // e.g. an anchor at y 300 with the list at y 100 gives offset 200.
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position,
                    fragment.getViewModel().initialAnchorTopPx - location[1]);
        } else {
            list.scrollToPosition(position);
        }
    }
}
