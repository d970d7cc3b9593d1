package app.list;

import androidx.recyclerview.widget.RecyclerView;

import app.connection.CollectionController;

/**
 * Scroll listener that kind picks the target of: 2 is a list's scroll-to-top button
 * (CollectionController), which every scroll asks again whether it shows.
 */
public final class Backend extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public Backend(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind == 2) {
            ((CollectionController) target).show(true);
        }
    }
}
