/*
 * Serves as the touch listener for a queue row's drag handle. A finger-down event hands the row's
 * holder to the adapter's drag dispatcher and consumes the event, and every other action is passed
 * on unconsumed.
 */
package app.musicqueue;

import android.view.MotionEvent;
import android.view.View;

public final class DragTouchListener implements View.OnTouchListener {
    public final QueueAdapter adapter;
    public final QueueViewHolder holder;

    public DragTouchListener(final QueueAdapter adapter, final QueueViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            adapter.dragActions.invoke(holder);
            return true;
        }
        return false;
    }
}
