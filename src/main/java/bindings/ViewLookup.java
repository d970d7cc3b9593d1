package bindings;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View lookup of the hand-written bindings: the view with the id under root, or null. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T find(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
