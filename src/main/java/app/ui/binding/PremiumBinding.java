/*
 * Holds nine views passed in by the binding factory under the names the screen reads, and getRoot
 * returns the ConstraintLayout passed as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding made by its screen's binding factory from the ids it looks up; the fields carry the
 * names the screen reads (constructor parameters keep the ids).
 */
public final class PremiumBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout bottomPanel;
    public final AppCompatImageButton firstAction;
    public final MaterialButton purchaseButton;
    public final TextView priceText;
    public final TextView earlyBirdBadge;
    public final FrameLayout headerContainer;
    public final TextView onlyText;
    public final TextView originalPriceText;

    /**
     * The four TextView parameters currentPriceText, earlyBirdBadge, onlyText and
     * originalPriceText come in a row in id order, so swapping any two compiles and shows text in
     * the wrong place; the factory must pass them in exactly this order.
     */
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
        // Renamed on assignment: bottomPurchasePanel is read as bottomPanel, closeButton as
        // firstAction, continueButton as purchaseButton, currentPriceText as priceText and header
        // as headerContainer.
        this.bottomPanel = bottomPurchasePanel;
        this.firstAction = closeButton;
        this.purchaseButton = continueButton;
        this.priceText = currentPriceText;
        this.earlyBirdBadge = earlyBirdBadge;
        this.headerContainer = header;
        this.onlyText = onlyText;
        this.originalPriceText = originalPriceText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
