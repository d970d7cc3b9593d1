package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding made by its screen's binding factory; each field is the view with the id of its
 * name.
 */
public final class AlbumHeaderBinding implements ViewBinding {
    public final LinearLayout actionContainer;
    public final AppCompatImageView cover;
    public final LinearLayout root;
    public final TextView subtitle;
    public final TextView title;

    public AlbumHeaderBinding(
            LinearLayout actionContainer,
            AppCompatImageView cover,
            LinearLayout root,
            TextView subtitle,
            TextView title) {
        this.actionContainer = actionContainer;
        this.cover = cover;
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
