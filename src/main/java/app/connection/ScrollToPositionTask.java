package app.connection;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Run just before the next draw of a selection screen's list: scrolls the list to the selected
 * item's position. Nothing happens once the screen's view is gone.
 */
public final class ScrollToPositionTask implements Runnable {
    public final RecyclerView list;
    public final Fragment owner;
    public final int position;

    public ScrollToPositionTask(RecyclerView list, Fragment owner, int position) {
        this.list = list;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        if (owner.getView() != null) {
            list.scrollToPosition(position);
        }
    }
}
