/*
 * Common view accessors for rows that show an icon, a title and a subtitle.
 */
package app.library2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public interface IconRowViewHolder {
    ImageView getIcon();

    View getRoot();

    TextView getSubtitle();

    TextView getTitle();
}
