/*
 * Shows short toasts on the application context, keeping at most one current toast in a shared
 * static. Each new message cancels the previous toast before showing.
 */
package app.util2;

import android.widget.Toast;

import app.coroutines.AppGlobals;


public final class ToastUtils {
    public static final ToastUtils INSTANCE = new ToastUtils();

    /** The toast currently shown, or null. */
    public static Toast currentToast;

    /** A short toast with message, made on the application context. */
    public static Toast makeToast(CharSequence message) {
        return Toast.makeText(AppGlobals.getAppContext(), message, Toast.LENGTH_SHORT);
    }

    /**
     * If a toast is already showing, it is cancelled and a new one is made with the message. If
     * cancelling or setting the text throws a RuntimeException, another new toast is created
     * instead. Either way the new toast becomes currentToast and is shown.
     */
    public static void showToast(CharSequence message) {
        Toast toast = currentToast;
        if (toast != null) {
            try {
                toast.cancel();
                currentToast = makeToast(message);
                toast = currentToast;
                toast.setText(message);
            } catch (RuntimeException e) {
                currentToast = makeToast(message);
                toast = currentToast;
            }
        } else {
            currentToast = makeToast(message);
            toast = currentToast;
        }
        toast.show();
    }

    /**
     * The string resource is resolved through the application context and then shown in the same
     * way as showToast.
     */
    public static void showToastResId(ToastUtils toastUtils, int i) {
        CharSequence text = AppGlobals.getAppContext().getText(i);
        showToast(text);
    }
}
