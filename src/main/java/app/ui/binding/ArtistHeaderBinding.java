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
public final class ArtistHeaderBinding implements ViewBinding {
    public final LinearLayout actionContainer;
    public final AppCompatImageView avatarFallback;
    public final TextView avatarText;
    public final TextView subtitle;
    public final TextView title;
    /** The same views under the names the artist action sheet reads. */
    public final TextView artistName;
    public final TextView songCount;
    public final AppCompatImageView avatarIcon;
    public final LinearLayout root;

    public ArtistHeaderBinding(
            LinearLayout actionContainer,
            AppCompatImageView avatarFallback,
            TextView avatarText,
            TextView subtitle,
            TextView title) {
        this.actionContainer = actionContainer;
        this.avatarFallback = avatarFallback;
        this.avatarText = avatarText;
        this.subtitle = subtitle;
        this.title = title;
        this.artistName = title;
        this.songCount = subtitle;
        this.avatarIcon = avatarFallback;
        this.root = actionContainer;
    }

    /** The layout root is not kept; it is the parent of actionContainer. */
    @Override
    public View getRoot() {
        return (View) actionContainer.getParent();
    }
}
