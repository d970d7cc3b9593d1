package g6;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.library2.AlbumsTabFragment;
import app.library2.LayoutMode;
import app.motion.TaskDispatcher;

/**
 * Layout-change listeners merged under one class; variant picks the behaviour. Variant 1 is the
 * albums tab's list: when its width changes while the albums show as a grid, one span-count update
 * (TaskDispatcher kind 5) is posted, unless one is already pending.
 */
public final class a_2 implements View.OnLayoutChangeListener {
    public final int variant;
    public final Object target;

    public a_2(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AlbumsTabFragment fragment = (AlbumsTabFragment) this.target;
        if (right - left == oldRight - oldLeft || fragment.layoutMode != LayoutMode.GRID
                || fragment.pendingLayoutRunnable != null) {
            return;
        }
        RecyclerView recycler = (RecyclerView) view;
        TaskDispatcher update = new TaskDispatcher(fragment, 5, recycler);
        fragment.pendingLayoutRunnable = update;
        recycler.postOnAnimation(update);
    }
}
