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
 * View binding made by its screen's binding factory; each field is the view with the id of its
 * name.
 */
public final class SearchBinding2 implements ViewBinding {
    public final AppCompatImageButton btnScrollToTop;
    public final AppCompatImageButton btnSearch;
    public final AppCompatImageButton btnSubmit;
    public final AppCompatImageView clearButton;
    public final RecyclerView recyclerView;
    public final FrameLayout searchContainer;
    public final AppCompatEditText searchInput;
    public final MaterialToolbar topToolbar;

    public SearchBinding2(
            AppCompatImageButton btnScrollToTop,
            AppCompatImageButton btnSearch,
            AppCompatImageButton btnSubmit,
            AppCompatImageView clearButton,
            RecyclerView recyclerView,
            FrameLayout searchContainer,
            AppCompatEditText searchInput,
            MaterialToolbar topToolbar) {
        this.btnScrollToTop = btnScrollToTop;
        this.btnSearch = btnSearch;
        this.btnSubmit = btnSubmit;
        this.clearButton = clearButton;
        this.recyclerView = recyclerView;
        this.searchContainer = searchContainer;
        this.searchInput = searchInput;
        this.topToolbar = topToolbar;
    }

    /** The layout root is not kept; it is the parent of topToolbar. */
    @Override
    public View getRoot() {
        return (View) topToolbar.getParent();
    }
}
