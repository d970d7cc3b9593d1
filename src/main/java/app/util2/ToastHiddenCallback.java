package app.util2;

import android.widget.Toast;

import app.library2.ViewBindings;

public final class ToastHiddenCallback extends Toast.Callback {
    /**
     * Clears the shared toast once it is hidden, so the next message builds a new toast.
     */
    public void onToastHidden() {
        ViewBindings.currentToast = null;
    }
}
