package app.library2;

import android.view.View;

/** Child view lookups of hand-built row bindings (see ViewBindings.findChildViewById). */
public final class ChildViews {
    private ChildViews() {
    }

    /** The child of rootView with this id, or null. */
    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
