/*
 * Value holder for the views of one playlist row: root, title, subtitle, icon and more button. It
 * exposes them through ListItemViews, and its equals, hashCode and toString cover all five views.
 */
package app.library2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class PlaylistItemHolder implements ListItemViews {
    public final View root;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final View moreButton;

    public PlaylistItemHolder(View view, TextView textView, TextView textView2, ImageView imageView, View view2) {
        this.root = view;
        this.title = textView;
        this.subtitle = textView2;
        this.icon = imageView;
        this.moreButton = view2;
    }

    @Override
    public final TextView getSubtitle() {
        return subtitle;
    }

    @Override
    public final View getContainer() {
        // The ListItemViews container is the more button.
        return moreButton;
    }

    public final String toString() {
        return "DefaultPlaylistItemBindingHolder(root=" + root + ", title=" + title + ", subtitle=" + subtitle + ", icon=" + icon + ", moreButton=" + moreButton + ")";
    }

    @Override
    public final ImageView getIcon() {
        return icon;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @Override
    public final TextView getTitle() {
        return title;
    }

    public final int hashCode() {
        // Folds root, title and subtitle together with factor 31 through HashUtil.combine. The
        // next line adds icon and moreButton, so holders with the same five views hash alike.
        int i = app.hash.HashUtil.combine(subtitle, app.hash.HashUtil.combine(title, root.hashCode() * 31, 31), 31);
        return moreButton.hashCode() + ((icon.hashCode() + i) * 31);
    }

    public final boolean equals(Object other) {
        // The same instance is equal at once. Otherwise the five views are compared, and the first
        // mismatch returns false.
        if (this != other) {
            if (!(other instanceof PlaylistItemHolder)) {
                return false;
            }
            PlaylistItemHolder thisOther = (PlaylistItemHolder) other;
            // Only root is compared null-safely. The other four views must be non-null, because
            // equals is called on them directly.
            if (!app.jvm.NullSafeEquals.areEqual(root, thisOther.root)) {
                return false;
            }
            if (!title.equals(thisOther.title) || !subtitle.equals(thisOther.subtitle) || !icon.equals(thisOther.icon) || !moreButton.equals(thisOther.moreButton)) {
                return false;
            }
        }
        return true;
    }
}
