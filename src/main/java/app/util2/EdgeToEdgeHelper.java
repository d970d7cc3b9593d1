/*
 * Lays a view out edge to edge and can later undo that. The constructor snapshots the view's
 * padding and, if available, its margins. enableEdgeToEdge turns off window fitting, allows
 * drawing into short-edge display cutouts and installs a WindowInsetsListener that adds insets on
 * top of the snapshot. restoreInsets replaces that listener with a pass-through and puts the
 * snapshot back. The helper must be built before any insets are applied, otherwise the snapshot
 * already includes them.
 */
package app.util2;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

public final class EdgeToEdgeHelper {
    public final int marginBottom;
    public final int marginLeft;
    public final int marginRight;
    public final int marginTop;
    public final int paddingBottom;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;
    public final View view;
    public final Window window;

    /**
     * Each padding and margin value is read once here and never updated, so every later insets
     * pass and every restore starts from these numbers.
     */
    public EdgeToEdgeHelper(Window window, View view, String tag) {
        this.window = window;
        this.view = view;
        this.paddingTop = view.getPaddingTop();
        this.paddingBottom = view.getPaddingBottom();
        this.paddingLeft = view.getPaddingLeft();
        this.paddingRight = view.getPaddingRight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            this.marginTop = marginLayoutParams.topMargin;
            this.marginBottom = marginLayoutParams.bottomMargin;
            this.marginLeft = marginLayoutParams.leftMargin;
            this.marginRight = marginLayoutParams.rightMargin;
            return;
        }
        // When the layout params carry no margins, zeros are stored; restoreInsets then skips
        // margins because its own check fails the same way.
        this.marginTop = 0;
        this.marginBottom = 0;
        this.marginLeft = 0;
        this.marginRight = 0;
    }

    /**
     * The view is left with a listener that returns insets unchanged, so the padding is no longer
     * adjusted when insets change.
     */
    public static void restoreInsets(EdgeToEdgeHelper edgeToEdgeHelper) {
        View view = edgeToEdgeHelper.view;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> insets); // FragmentContainerView takes no null listener
        // Putting back the saved padding removes any inset amounts the WindowInsetsListener added.
        view.setPadding(edgeToEdgeHelper.paddingLeft, edgeToEdgeHelper.paddingTop, edgeToEdgeHelper.paddingRight, edgeToEdgeHelper.paddingBottom);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            // Margins are reapplied through setLayoutParams so that the change triggers a new
            // layout pass.
            marginLayoutParams.setMargins(edgeToEdgeHelper.marginLeft, edgeToEdgeHelper.marginTop, edgeToEdgeHelper.marginRight, edgeToEdgeHelper.marginBottom);
            view.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * With flags 5 (bits 1 and 4), the top and left insets are applied, while ignoreBottom and
     * ignoreRight are true, so those sides keep their original padding.
     */
    public static void enableEdgeToEdge(EdgeToEdgeHelper edgeToEdgeHelper, int flags) {
        // A set bit applies the matching inset: 1 top, 2 bottom, 4 left, 8 right.
        boolean ignoreTop = (flags & 1) == 0;
        boolean ignoreBottom = (flags & 2) == 0;
        boolean ignoreLeft = (flags & 4) == 0;
        boolean ignoreRight = (flags & 8) == 0;
        View view = edgeToEdgeHelper.view;
        Window window = edgeToEdgeHelper.window;
        // Below API 35 the window is told not to fit system windows, so content can draw under the
        // bars; from API 35 this call is skipped.
        if (Build.VERSION.SDK_INT < 35) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        // The display cutout mode attribute exists from API 28, so older devices keep their
        // default cutout behavior.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
        WindowInsetsListener windowInsetsListener = new WindowInsetsListener(ignoreTop, ignoreBottom, ignoreLeft, ignoreRight, edgeToEdgeHelper);
        ViewCompat.setOnApplyWindowInsetsListener(view, windowInsetsListener);
        // Requesting insets now makes the listener run at once instead of waiting for the next
        // insets dispatch.
        ViewCompat.requestApplyInsets(view);
    }
}
