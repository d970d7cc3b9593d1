package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * View binding made by its screen's binding factory; each field is the view with the id of its
 * name.
 */
public final class PreviewBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialButton applyButton;
    public final AppBarLayout previewAppBar;
    public final FrameLayout previewCardHost;
    public final FrameLayout previewCardStage;
    public final NestedScrollView previewScroll;
    public final FrameLayout previewViewport;
    public final MaterialToolbar topToolbar;

    public PreviewBinding(
            CoordinatorLayout root,
            MaterialButton applyButton,
            AppBarLayout previewAppBar,
            FrameLayout previewCardHost,
            FrameLayout previewCardStage,
            NestedScrollView previewScroll,
            FrameLayout previewViewport,
            MaterialToolbar topToolbar) {
        this.root = root;
        this.applyButton = applyButton;
        this.previewAppBar = previewAppBar;
        this.previewCardHost = previewCardHost;
        this.previewCardStage = previewCardStage;
        this.previewScroll = previewScroll;
        this.previewViewport = previewViewport;
        this.topToolbar = topToolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
