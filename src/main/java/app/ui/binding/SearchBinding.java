/*
 * Holds the search screen's views, each field named exactly as its id, and finds the layout root
 * through the app bar's parent rather than storing it.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding made by its screen's binding factory; each field is the view with the id of its
 * name.
 */
public final class SearchBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView backButton;
    public final AppCompatImageButton btnScrollToTop;
    public final AppCompatImageView clearButton;
    /**
     * A nested binding of the included empty-state layout, not a view itself.
     */
    public final EmptyStateBinding emptyView;
    public final TabLayout filterTabs;
    public final RecyclerView recyclerView;
    public final AppCompatEditText searchInput;

    /**
     * Arguments come in the ids' alphabetical order; backButton and clearButton share a type, so
     * passing them swapped still compiles.
     */
    public SearchBinding(
            AppBarLayout appBarLayout,
            AppCompatImageView backButton,
            AppCompatImageButton btnScrollToTop,
            AppCompatImageView clearButton,
            EmptyStateBinding emptyView,
            TabLayout filterTabs,
            RecyclerView recyclerView,
            AppCompatEditText searchInput) {
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.btnScrollToTop = btnScrollToTop;
        this.clearButton = clearButton;
        this.emptyView = emptyView;
        this.filterTabs = filterTabs;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
    }

    /** The layout root is not kept; it is the parent of appBarLayout. */
    @Override
    public View getRoot() {
        // Read at call time: null if appBarLayout has no parent then, and the cast needs that
        // parent to be a View.
        return (View) appBarLayout.getParent();
    }
}
