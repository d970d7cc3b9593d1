package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding made by its screen's binding factory; fields carry the names the
 * screen's code reads; a field named otherwise than its view notes the view id.
 */
public final class PremiumMessageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton firstAction; // view closeButton
    public final LinearLayout content; // view contentContainer
    public final MaterialButton secondAction; // view feedbackButton
    public final FrameLayout header;

    public PremiumMessageBinding(
            ConstraintLayout root,
            AppCompatImageButton firstAction,
            LinearLayout content,
            MaterialButton secondAction,
            FrameLayout header) {
        this.root = root;
        this.firstAction = firstAction;
        this.content = content;
        this.secondAction = secondAction;
        this.header = header;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
