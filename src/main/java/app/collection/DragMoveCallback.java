package app.collection;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Drag callback that reorders SortAdapter.items in place and tells the adapter about each move.
 */
public final class DragMoveCallback extends i2.h0_2 {

    public final SortAdapter adapter;

    public DragMoveCallback(SortAdapter adapter) {
        super(0);
        adapter.getClass();
        this.adapter = adapter;
    }

    @Override
    public final boolean h(RecyclerView recyclerView, i2.x1_2 viewHolder, i2.x1_2 viewHolder2) {
        recyclerView.getClass();
        viewHolder.getClass();
        int fromPosition = viewHolder.c();
        int toPosition = viewHolder2.c();
        // A position of -1 means the holder is no longer bound, so the move is refused.
        if (fromPosition == -1 || toPosition == -1) {
            return false;
        }
        SortAdapter sortAdapter = this.adapter;
        ArrayList mutableList = sortAdapter.items;

        if (fromPosition == toPosition || fromPosition < 0 || fromPosition >= mutableList.size() || toPosition < 0 || toPosition >= mutableList.size()) {
            return false;
        }

        // Removing and then inserting shifts the items in between. Moving 0 to 2 in [A,B,C] gives
        // [B,C,A], and the adapter is then notified with the same two indexes.
        Object song = mutableList.remove(fromPosition);
        mutableList.add(toPosition, song);
        sortAdapter.a.c(fromPosition, toPosition);
        ((androidx.lifecycle.TaskDispatcher) sortAdapter.lifecycleOwner).c();
        return true;
    }

    @Override
    public final void i(i2.x1_2 viewHolder) {
        viewHolder.getClass();
    }
}
