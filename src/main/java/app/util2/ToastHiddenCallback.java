/*
 * When registered on a toast, clears ToastUtils.currentToast once that toast is hidden, so the
 * next showToast creates a new toast without cancelling the old one.
 */
package app.util2;

import android.widget.Toast;

public final class ToastHiddenCallback extends Toast.Callback {
    public void onToastHidden() {
        ToastUtils.currentToast = null;
    }
}
