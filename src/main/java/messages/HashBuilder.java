package messages;

import app.util2.ToastUtils;

public final class HashBuilder {
    private HashBuilder() {
    }

    /** Shows the string resource as the one current toast. */
    public static void showToast(int resId) {
        ToastUtils.showToastResId(ToastUtils.INSTANCE, resId);
    }
}
