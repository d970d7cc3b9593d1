/*
 * Lets row-binding code reach a list row's root, title, subtitle, icon and more button without
 * knowing the concrete holder class.
 */
package app.library2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public interface ItemHolder {
    TextView getSubtitle();

    View getMoreButton();

    ImageView getIcon();

    View getRoot();

    TextView getTitle();
}
