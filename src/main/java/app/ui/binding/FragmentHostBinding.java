package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding made by its screen's binding factory from the ids it looks up; the fields carry the
 * names the screen reads (constructor parameters keep the ids).
 */
public final class FragmentHostBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final AppCompatImageButton btnScrollToTop;
    public final FrameLayout headerContentContainer;
    public final FragmentContainerView songListContainer;
    public final AppCompatTextView toolbarTitle;
    public final MaterialToolbar topToolbar;
    /** The app bar under the name the collection detail's steps read (expand on open). */
    public final AppBarLayout header;

    public FragmentHostBinding(
            AppBarLayout appBarLayout,
            AppCompatImageButton btnScrollToTop,
            FrameLayout headerContentContainer,
            FragmentContainerView songListContainer,
            AppCompatTextView toolbarTitle,
            MaterialToolbar topToolbar) {
        this.appBarLayout = appBarLayout;
        this.btnScrollToTop = btnScrollToTop;
        this.headerContentContainer = headerContentContainer;
        this.songListContainer = songListContainer;
        this.toolbarTitle = toolbarTitle;
        this.topToolbar = topToolbar;
        this.header = appBarLayout;
    }

    /** The layout root is not kept; it is the parent of appBarLayout. */
    @Override
    public View getRoot() {
        return (View) appBarLayout.getParent();
    }
}
