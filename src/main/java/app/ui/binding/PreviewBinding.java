/*
 * Holds the eight views of the preview screen under the names the screen code uses, and hands back
 * its coordinator layout as the root; nothing is computed, and every field is set once in the
 * constructor.
 */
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
 * View binding made by its screen's binding factory from the ids it looks up; the fields carry the
 * names the screen reads (constructor parameters keep the ids).
 */
public final class PreviewBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialButton applyButton;
    public final AppBarLayout appBar;
    public final FrameLayout previewContainer;
    public final FrameLayout previewFrame;
    public final NestedScrollView scrollContainer;
    public final FrameLayout previewViewport;
    public final MaterialToolbar toolbar;

    /**
     * Parameters keep the layout ids, and three of them are FrameLayouts, so passing
     * previewCardHost, previewCardStage and previewViewport in another order still compiles but
     * binds the wrong views.
     */
    public PreviewBinding(
            CoordinatorLayout root,
            MaterialButton applyButton,
            AppBarLayout previewAppBar,
            FrameLayout previewCardHost,
            FrameLayout previewCardStage,
            NestedScrollView previewScroll,
            FrameLayout previewViewport,
            MaterialToolbar topToolbar) {
        // No argument is checked, so a null passed in is stored and handed back as is.
        this.root = root;
        this.applyButton = applyButton;
        this.appBar = previewAppBar;
        this.previewContainer = previewCardHost;
        this.previewFrame = previewCardStage;
        this.scrollContainer = previewScroll;
        this.previewViewport = previewViewport;
        this.toolbar = topToolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
