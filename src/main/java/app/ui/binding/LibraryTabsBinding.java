package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding made by its screen's binding factory from the ids it looks up; the fields carry the
 * names the screen reads (constructor parameters keep the ids).
 */
public final class LibraryTabsBinding implements ViewBinding {
    public final AppCompatImageButton tabs;
    public final TextView countLabel;
    public final EmptyStateBinding emptyView;
    public final AppCompatTextView secondaryAction;
    public final RecyclerView list;
    public final AppCompatTextView primaryAction;
    public final MaterialToolbar toolbar;

    public LibraryTabsBinding(
            AppCompatImageButton btnScrollToTop,
            TextView countLabel,
            EmptyStateBinding emptyView,
            AppCompatTextView foldersTab,
            RecyclerView recyclerView,
            AppCompatTextView songsTab,
            MaterialToolbar topToolbar) {
        this.tabs = btnScrollToTop;
        this.countLabel = countLabel;
        this.emptyView = emptyView;
        this.secondaryAction = foldersTab;
        this.list = recyclerView;
        this.primaryAction = songsTab;
        this.toolbar = topToolbar;
    }

    /** The layout root is not kept; it is the parent of topToolbar. */
    @Override
    public View getRoot() {
        return (View) toolbar.getParent();
    }
}
