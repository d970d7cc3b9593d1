package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding made by its screen's binding factory; each field is the view with the id of its
 * name.
 */
public final class PremiumBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout bottomPurchasePanel;
    public final AppCompatImageButton closeButton;
    public final MaterialButton continueButton;
    public final TextView currentPriceText;
    public final TextView earlyBirdBadge;
    public final FrameLayout header;
    public final TextView onlyText;
    public final TextView originalPriceText;

    public PremiumBinding(
            ConstraintLayout root,
            ConstraintLayout bottomPurchasePanel,
            AppCompatImageButton closeButton,
            MaterialButton continueButton,
            TextView currentPriceText,
            TextView earlyBirdBadge,
            FrameLayout header,
            TextView onlyText,
            TextView originalPriceText) {
        this.root = root;
        this.bottomPurchasePanel = bottomPurchasePanel;
        this.closeButton = closeButton;
        this.continueButton = continueButton;
        this.currentPriceText = currentPriceText;
        this.earlyBirdBadge = earlyBirdBadge;
        this.header = header;
        this.onlyText = onlyText;
        this.originalPriceText = originalPriceText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
