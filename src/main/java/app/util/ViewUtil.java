package app.util;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

public final class ViewUtil {
    private ViewUtil() {
    }

    /** Runs action once, just before view is next drawn. */
    public static void runOnPreDraw(View view, Runnable action) {
        OneShotPreDrawListener.add(view, action);
    }
}
