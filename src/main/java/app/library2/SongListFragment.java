package app.library2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

/**
 * A screen listing songs that opens the selection screen on a long press; longPressHandled lets
 * only the first press start it.
 */
public abstract class SongListFragment extends Fragment {
    public boolean longPressHandled;

    /** The view's lifecycle owner, which the long-press job follows. */
    public final LifecycleOwner u() {
        return getViewLifecycleOwner();
    }

    /** Opens the selection screen. */
    public abstract void openSelection();
}
