package app.util2;

import android.view.View;

import q0.n1_2;
import q0.p_2;
import q0.q1_2;

/**
 * Pads the view on each side that is not ignored, using the larger of the system bar inset and the
 * cutout inset. This padding is added to the padding recorded by the helper.
 */
public final class WindowInsetsListener implements p_2 {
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

    @Override // q0.p_2
    public final q1_2 r(View view, q1_2 insets) {
        n1_2 compat = insets.a;
        i0.c_2 barInsets = compat.f(519);
        // 128 is the display cutout inset type.
        i0.c_2 cutoutInsets = compat.f(128);
        boolean ignoreTop = this.ignoreTop;
        int right = 0;
        // The max is used rather than the sum. A top bar of 24 and a cutout of 80 gives 80, not
        // 104.
        int top = ignoreTop ? 0 : Math.max(barInsets.b, cutoutInsets.b);
        boolean ignoreBottom = this.ignoreBottom;
        int bottom = ignoreBottom ? 0 : Math.max(barInsets.d, cutoutInsets.d);
        boolean ignoreLeft = this.ignoreLeft;
        int left = ignoreLeft ? 0 : Math.max(barInsets.a, cutoutInsets.a);
        boolean ignoreRight = this.ignoreRight;
        if (!ignoreRight) {
            right = Math.max(barInsets.c, cutoutInsets.c);
        }
        EdgeToEdgeHelper edgeToEdgeHelper = this.insetsHolder;
        // The base comes from the recorded padding, not the view's current padding, so repeated
        // inset passes do not add up.
        view.setPadding(edgeToEdgeHelper.paddingLeft + left, edgeToEdgeHelper.paddingTop + top, edgeToEdgeHelper.paddingRight + right, edgeToEdgeHelper.paddingBottom + bottom);
        return insets;
    }
}
