package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding made by its screen's binding factory from the ids it looks up; the fields carry the
 * names the screen reads (constructor parameters keep the ids).
 */
public final class AlbumListBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final AppCompatImageView actionButton;
    public final EmptyStateBinding emptyState;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatTextView sortButton;

    public AlbumListBinding(
            AppBarLayout appBarLayout,
            AppCompatImageView btnSelect,
            EmptyStateBinding emptyView,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout,
            AppCompatTextView tvSortLabel) {
        this.appBar = appBarLayout;
        this.actionButton = btnSelect;
        this.emptyState = emptyView;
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
