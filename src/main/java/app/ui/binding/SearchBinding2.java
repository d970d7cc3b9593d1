package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding made by its screen's binding factory from the ids it looks up; the fields carry the
 * names the song picker reads (constructor parameters keep the ids; the clearButton id is its
 * select-all button, the scroll-to-top button is read as root).
 */
public final class SearchBinding2 implements ViewBinding {
    public final AppCompatImageButton root;
    public final AppCompatImageButton searchButton;
    public final AppCompatImageButton confirmButton;
    public final AppCompatImageView selectAllButton;
    public final RecyclerView songList;
    public final FrameLayout searchBar;
    public final AppCompatEditText searchInput;
    public final MaterialToolbar toolbar;

    public SearchBinding2(
            AppCompatImageButton btnScrollToTop,
            AppCompatImageButton btnSearch,
            AppCompatImageButton btnSubmit,
            AppCompatImageView clearButton,
            RecyclerView recyclerView,
            FrameLayout searchContainer,
            AppCompatEditText searchInput,
            MaterialToolbar topToolbar) {
        this.root = btnScrollToTop;
        this.searchButton = btnSearch;
        this.confirmButton = btnSubmit;
        this.selectAllButton = clearButton;
        this.songList = recyclerView;
        this.searchBar = searchContainer;
        this.searchInput = searchInput;
        this.toolbar = topToolbar;
    }

    /** The layout root is not kept; it is the parent of topToolbar. */
    @Override
    public View getRoot() {
        return (View) toolbar.getParent();
    }
}
