package app.util2;

import android.widget.Toast;

import app.coroutines.AppGlobals;

import app.library2.ViewBindings;

public final class ToastUtils {
    public static final ToastUtils INSTANCE = new ToastUtils();

    /**
     * Keeps at most one toast. An existing one is cancelled and replaced. If cancelling or setting
     * the text throws a RuntimeException, a new toast is made anyway.
     */
    public static void showToast(CharSequence message) {
        Toast toast = ViewBindings.currentToast;
        if (toast != null) {
            try {
                toast.cancel();
                ViewBindings.currentToast = ViewBindings.makeToast(message);
                toast = ViewBindings.currentToast;
                toast.setText(message);
            } catch (RuntimeException e) {
                ViewBindings.currentToast = ViewBindings.makeToast(message);
                toast = ViewBindings.currentToast;
            }
        } else {
            ViewBindings.currentToast = ViewBindings.makeToast(message);
            toast = ViewBindings.currentToast;
        }
        toast.show();
    }

    public static void showToastResId(ToastUtils toastUtils, int i) {
        CharSequence text = AppGlobals.getAppContext().getText(i);
        showToast(text);
    }
}
