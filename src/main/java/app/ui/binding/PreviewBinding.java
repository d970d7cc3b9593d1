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
 * View binding made by its screen's binding factory; fields carry the names the
 * screen's code reads; a field named otherwise than its view notes the view id.
 */
public final class PreviewBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialButton applyButton;
    public final AppBarLayout appBar; // view previewAppBar
    public final FrameLayout previewContainer; // view previewCardHost
    public final FrameLayout previewFrame; // view previewCardStage
    public final NestedScrollView scrollContainer; // view previewScroll
    public final FrameLayout previewViewport;
    public final MaterialToolbar toolbar; // view topToolbar

    public PreviewBinding(
            CoordinatorLayout root,
            MaterialButton applyButton,
            AppBarLayout appBar,
            FrameLayout previewContainer,
            FrameLayout previewFrame,
            NestedScrollView scrollContainer,
            FrameLayout previewViewport,
            MaterialToolbar toolbar) {
        this.root = root;
        this.applyButton = applyButton;
        this.appBar = appBar;
        this.previewContainer = previewContainer;
        this.previewFrame = previewFrame;
        this.scrollContainer = scrollContainer;
        this.previewViewport = previewViewport;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
