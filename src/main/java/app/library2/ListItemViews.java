/*
 * Gives access to a list row's container, root, icon, title and subtitle views.
 */
package app.library2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public interface ListItemViews {
    View getContainer();
    View getRoot();
    ImageView getIcon();
    TextView getTitle();
    TextView getSubtitle();
}
