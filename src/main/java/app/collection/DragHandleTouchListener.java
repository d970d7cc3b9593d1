package app.collection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import app.library2.PlaylistHeaderHolder;
import kotlin.jvm.functions.Function1;

/**
 * The drag handle of a manual sort row: a touch on it hands the row's holder to the screen's
 * listener, which starts dragging it. Kind 0 is a song row (ManualSortDragViewHolder), any other a
 * playlist row (PlaylistHeaderHolder).
 */
public final class DragHandleTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object holder;

    public DragHandleTouchListener(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        Object listener = kind == 0 ? ((ManualSortDragViewHolder) holder).listener : ((PlaylistHeaderHolder) holder).callback;
        ((Function1) listener).invoke(holder);
        return false;
    }
}
