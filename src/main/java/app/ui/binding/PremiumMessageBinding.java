package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding made by its screen's binding factory from the ids it looks up; the fields carry the
 * names the screen reads (constructor parameters keep the ids).
 */
public final class PremiumMessageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton firstAction;
    public final LinearLayout content;
    public final MaterialButton secondAction;
    public final FrameLayout header;

    public PremiumMessageBinding(
            ConstraintLayout root,
            AppCompatImageButton closeButton,
            LinearLayout contentContainer,
            MaterialButton feedbackButton,
            FrameLayout header) {
        this.root = root;
        this.firstAction = closeButton;
        this.content = contentContainer;
        this.secondAction = feedbackButton;
        this.header = header;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
