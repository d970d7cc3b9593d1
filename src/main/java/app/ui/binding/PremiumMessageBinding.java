package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding made by its screen's binding factory; each field is the view with the id of its
 * name.
 */
public final class PremiumMessageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton closeButton;
    public final LinearLayout contentContainer;
    public final MaterialButton feedbackButton;
    public final FrameLayout header;

    public PremiumMessageBinding(
            ConstraintLayout root,
            AppCompatImageButton closeButton,
            LinearLayout contentContainer,
            MaterialButton feedbackButton,
            FrameLayout header) {
        this.root = root;
        this.closeButton = closeButton;
        this.contentContainer = contentContainer;
        this.feedbackButton = feedbackButton;
        this.header = header;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
