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
 * View binding made by its screen's binding factory from the ids it looks up; the fields carry the
 * names the screen reads (constructor parameters keep the ids).
 */
public final class SongListBinding implements ViewBinding {
    public final AppBarLayout statusView;
    public final AppCompatImageView sortButton;
    public final AppCompatImageView shuffleButton;
    public final EmptyStateBinding emptyState;
    public final FastScroller fastScroller;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatTextView playButton;

    public SongListBinding(
            AppBarLayout appBarLayout,
            AppCompatImageView btnSelect,
            AppCompatImageView btnToggleView,
            EmptyStateBinding emptyView,
            FastScroller fastScroller,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout,
            AppCompatTextView tvSortLabel) {
        this.statusView = appBarLayout;
        this.sortButton = btnSelect;
        this.shuffleButton = btnToggleView;
        this.emptyState = emptyView;
        this.fastScroller = fastScroller;
        this.recycler = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.playButton = tvSortLabel;
    }

    /** The layout root is not kept; it is the parent of appBarLayout. */
    @Override
    public View getRoot() {
        return (View) statusView.getParent();
    }
}
