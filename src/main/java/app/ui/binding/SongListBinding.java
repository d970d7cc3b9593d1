/*
 * Keeps the song list screen's views in fields named after their ids; the root view is not held
 * but found as the app bar's parent when asked.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.l4digital.fastscroll.FastScroller;

/**
 * View binding made by its screen's binding factory; each field is the view with the id of its
 * name.
 */
public final class SongListBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView btnSelect;
    public final AppCompatImageView btnToggleView;
    /**
     * Unlike the other fields, a binding object for the included empty-state layout, so its views
     * are reached through it.
     */
    public final EmptyStateBinding emptyView;
    public final FastScroller fastScroller;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AppCompatTextView tvSortLabel;

    /**
     * Argument order is alphabetical by id; btnSelect and btnToggleView have the same type, and
     * passing them the other way round still compiles but swaps which field holds which button.
     */
    public SongListBinding(
            AppBarLayout appBarLayout,
            AppCompatImageView btnSelect,
            AppCompatImageView btnToggleView,
            EmptyStateBinding emptyView,
            FastScroller fastScroller,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout,
            AppCompatTextView tvSortLabel) {
        this.appBarLayout = appBarLayout;
        this.btnSelect = btnSelect;
        this.btnToggleView = btnToggleView;
        this.emptyView = emptyView;
        this.fastScroller = fastScroller;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvSortLabel = tvSortLabel;
    }

    /** The layout root is not kept; it is the parent of appBarLayout. */
    @Override
    public View getRoot() {
        // Not cached: each call asks appBarLayout for its current parent, giving null when it has
        // none, and casts it, which needs a View parent.
        return (View) appBarLayout.getParent();
    }
}
