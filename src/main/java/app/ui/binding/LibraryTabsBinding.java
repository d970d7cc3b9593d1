package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding made by its screen's binding factory; each field is the view with the id of its
 * name.
 */
public final class LibraryTabsBinding implements ViewBinding {
    public final AppCompatImageButton btnScrollToTop;
    public final TextView countLabel;
    public final EmptyStateBinding emptyView;
    public final AppCompatTextView foldersTab;
    public final RecyclerView recyclerView;
    public final AppCompatTextView songsTab;
    public final MaterialToolbar topToolbar;

    public LibraryTabsBinding(
            AppCompatImageButton btnScrollToTop,
            TextView countLabel,
            EmptyStateBinding emptyView,
            AppCompatTextView foldersTab,
            RecyclerView recyclerView,
            AppCompatTextView songsTab,
            MaterialToolbar topToolbar) {
        this.btnScrollToTop = btnScrollToTop;
        this.countLabel = countLabel;
        this.emptyView = emptyView;
        this.foldersTab = foldersTab;
        this.recyclerView = recyclerView;
        this.songsTab = songsTab;
        this.topToolbar = topToolbar;
    }

    /** The layout root is not kept; it is the parent of topToolbar. */
    @Override
    public View getRoot() {
        return (View) topToolbar.getParent();
    }
}
