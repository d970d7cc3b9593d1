package fragment;

import app.coroutines.AppGlobals;
import app.util2.ToastUtils;

/**
 * Shows a string resource as the app's single toast.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void showToast(int resId) {
        ToastUtils.showToast(AppGlobals.getAppContext().getText(resId));
    }
}
