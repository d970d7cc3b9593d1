/*
 * Lets the user reorder a SortAdapter's rows by dragging them up or down, with swiping turned off.
 * Each accepted move is applied to the adapter's backing list at once, then the adapter is
 * notified and its lifecycleOwner callback runs.
 */
package app.collection;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class DragMoveCallback extends ItemTouchHelper.SimpleCallback {

    public final SortAdapter adapter;

    public DragMoveCallback(SortAdapter adapter) {
        // Drag is allowed only vertically, and the swipe direction flags are 0, so the swipe
        // callback is never driven by a gesture.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        adapter.getClass();
        this.adapter = adapter;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        recyclerView.getClass();
        viewHolder.getClass();
        int fromPosition = viewHolder.getBindingAdapterPosition();
        int toPosition = viewHolder2.getBindingAdapterPosition();
        // A binding position of -1 means a holder is not currently bound to an adapter position,
        // for example while it is being removed, so the move is refused.
        if (fromPosition == -1 || toPosition == -1) {
            return false;
        }
        SortAdapter sortAdapter = this.adapter;
        ArrayList mutableList = sortAdapter.items;

        // Refuses no-op moves and any position outside the list, so the remove and add below can't
        // throw.
        if (fromPosition == toPosition || fromPosition < 0 || fromPosition >= mutableList.size() || toPosition < 0 || toPosition >= mutableList.size()) {
            return false;
        }

        // Moving by removing and then re-inserting shifts the rows in between. For example, [A, B,
        // C] moved from 0 to 2 becomes [B, C] after the remove and [B, C, A] after the add.
        Object song = mutableList.remove(fromPosition);
        mutableList.add(toPosition, song);
        // notifyItemMoved animates the single move without rebinding the whole list.
        sortAdapter.notifyItemMoved(fromPosition, toPosition);
        ((androidx.lifecycle.TaskDispatcher) sortAdapter.lifecycleOwner).invoke();
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        viewHolder.getClass();
    }
}
