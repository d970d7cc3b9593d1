package app.ui;

import app.util2.ToastUtils;

/**
 * The short message toasts: a string resource shown through ToastUtils, replacing the toast
 * already on screen.
 */
public final class HashBuilder {
    private HashBuilder() {
    }

    public static void showMessage(int messageRes) {
        ToastUtils.showToastResId(ToastUtils.INSTANCE, messageRes);
    }

    public static void showToast(int messageRes) {
        ToastUtils.showToastResId(ToastUtils.INSTANCE, messageRes);
    }

    public static void show(int messageRes) {
        ToastUtils.showToastResId(ToastUtils.INSTANCE, messageRes);
    }
}
