package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding made by its screen's binding factory; fields carry the names the
 * screen's code reads; a field named otherwise than its view notes the view id.
 */
public final class LibraryTabsBinding implements ViewBinding {
    public final AppCompatImageButton tabs; // view btnScrollToTop
    public final TextView countLabel;
    public final EmptyStateBinding emptyView;
    public final AppCompatTextView secondaryAction; // view foldersTab
    public final RecyclerView list; // view recyclerView
    public final AppCompatTextView primaryAction; // view songsTab
    public final MaterialToolbar toolbar; // view topToolbar

    public LibraryTabsBinding(
            AppCompatImageButton tabs,
            TextView countLabel,
            EmptyStateBinding emptyView,
            AppCompatTextView secondaryAction,
            RecyclerView list,
            AppCompatTextView primaryAction,
            MaterialToolbar toolbar) {
        this.tabs = tabs;
        this.countLabel = countLabel;
        this.emptyView = emptyView;
        this.secondaryAction = secondaryAction;
        this.list = list;
        this.primaryAction = primaryAction;
        this.toolbar = toolbar;
    }

    /** The layout root is not kept; it is the parent of toolbar. */
    @Override
    public View getRoot() {
        return (View) toolbar.getParent();
    }
}
