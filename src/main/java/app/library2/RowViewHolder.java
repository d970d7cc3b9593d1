package app.library2;

import android.view.View;
import android.widget.TextView;

/**
 * Views a row exposes: root, container, title, subtitle and a count text.
 */
public interface RowViewHolder {
    View getContainer();

    TextView getCount();

    View getRoot();

    TextView getSubtitle();

    TextView getTitle();

    /** The artist rows' name for getCount: the avatar's letters. */
    default TextView getAvatarText() {
        return getCount();
    }

    /** The artist rows' name for getContainer: the fallback avatar icon. */
    default View getAvatarFallback() {
        return getContainer();
    }
}
