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
    }

    /** The layout root is not kept; it is the parent of appBarLayout. */
    @Override
    public View getRoot() {
        return (View) appBarLayout.getParent();
    }
}
