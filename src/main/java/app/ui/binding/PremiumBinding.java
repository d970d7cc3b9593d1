package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding made by its screen's binding factory; fields carry the names the
 * screen's code reads; a field named otherwise than its view notes the view id.
 */
public final class PremiumBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout bottomPanel; // view bottomPurchasePanel
    public final AppCompatImageButton firstAction; // view closeButton
    public final MaterialButton secondAction; // view continueButton
    public final TextView currentPriceText;
    public final TextView earlyBirdBadge;
    public final FrameLayout headerContainer; // view header
    public final TextView onlyText;
    public final TextView originalPriceText;

    public PremiumBinding(
            ConstraintLayout root,
            ConstraintLayout bottomPanel,
            AppCompatImageButton firstAction,
            MaterialButton secondAction,
            TextView currentPriceText,
            TextView earlyBirdBadge,
            FrameLayout headerContainer,
            TextView onlyText,
            TextView originalPriceText) {
        this.root = root;
        this.bottomPanel = bottomPanel;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.currentPriceText = currentPriceText;
        this.earlyBirdBadge = earlyBirdBadge;
        this.headerContainer = headerContainer;
        this.onlyText = onlyText;
        this.originalPriceText = originalPriceText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
