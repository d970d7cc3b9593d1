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
public final class ShuffleListBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final AppCompatImageView shuffleButton;
    public final AppCompatImageView playAllButton;
    public final EmptyStateBinding emptyView;
    public final FastScroller fastScroller;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatTextView sortButton;

    public ShuffleListBinding(
            AppBarLayout appBarLayout,
            AppCompatImageView btnSelect,
            AppCompatImageView btnShuffle,
            EmptyStateBinding emptyView,
            FastScroller fastScroller,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout,
            AppCompatTextView tvSortLabel) {
        this.appBar = appBarLayout;
        this.shuffleButton = btnSelect;
        this.playAllButton = btnShuffle;
        this.emptyView = emptyView;
        this.fastScroller = fastScroller;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.sortButton = tvSortLabel;
    }

    /** The layout root is not kept; it is the parent of appBarLayout. */
    @Override
    public View getRoot() {
        return (View) appBar.getParent();
    }
}
