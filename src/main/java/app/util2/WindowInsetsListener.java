/*
 * Pads a view to fit system insets. For each side it has not been told to ignore, it takes the
 * larger of the bar inset (type 519) and the cutout inset, and adds that to the base padding saved
 * in EdgeToEdgeHelper.
 */
package app.util2;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final boolean ignoreBottom;
    public final boolean ignoreLeft;
    public final boolean ignoreRight;
    public final boolean ignoreTop;
    public final EdgeToEdgeHelper insetsHolder;

    public WindowInsetsListener(boolean ignoreTop, boolean ignoreBottom, boolean ignoreLeft, boolean ignoreRight, EdgeToEdgeHelper insetsHolder) {
        this.ignoreTop = ignoreTop;
        this.ignoreBottom = ignoreBottom;
        this.ignoreLeft = ignoreLeft;
        this.ignoreRight = ignoreRight;
        this.insetsHolder = insetsHolder;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets barInsets = insets.getInsets(519);
        // 128 is the display cutout inset type.
        Insets cutoutInsets = insets.getInsets(128);
        boolean ignoreTop = this.ignoreTop;
        int right = 0;
        // An ignored side gets 0, so it keeps exactly its saved padding. For example, bar top 24
        // and cutout top 32 give top = 32.
        int top = ignoreTop ? 0 : Math.max(barInsets.top, cutoutInsets.top);
        boolean ignoreBottom = this.ignoreBottom;
        int bottom = ignoreBottom ? 0 : Math.max(barInsets.bottom, cutoutInsets.bottom);
        boolean ignoreLeft = this.ignoreLeft;
        int left = ignoreLeft ? 0 : Math.max(barInsets.left, cutoutInsets.left);
        boolean ignoreRight = this.ignoreRight;
        if (!ignoreRight) {
            right = Math.max(barInsets.right, cutoutInsets.right);
        }
        EdgeToEdgeHelper edgeToEdgeHelper = this.insetsHolder;
        // Adding to the saved base rather than to the view's current padding keeps repeated insets
        // passes from piling up. A base top of 8 with an inset of 32 always gives 40.
        view.setPadding(edgeToEdgeHelper.paddingLeft + left, edgeToEdgeHelper.paddingTop + top, edgeToEdgeHelper.paddingRight + right, edgeToEdgeHelper.paddingBottom + bottom);
        // The insets are returned unchanged, so child views still receive the full insets after
        // this view has applied padding.
        return insets;
    }
}
