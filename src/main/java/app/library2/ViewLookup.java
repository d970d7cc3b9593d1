package app.library2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The child view lookup the hand-written row bindings use (androidx.viewbinding.ViewBindings):
 * the first view under root with that id, or null.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
