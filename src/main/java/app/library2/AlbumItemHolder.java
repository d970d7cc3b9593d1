/*
 * Groups the views of one album list row (root, title, subtitle, icon and a more button) behind
 * the ListItemView getters. Equality is value-style, so two holders over the same views compare
 * equal. The more button has no getter and is reached through its field.
 */
package app.library2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hashing.HashCodes;
import runtime.NullSafeEquals;

public final class AlbumItemHolder implements ListItemView {
    public final View root;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final View moreButton;

    @Override
    public final TextView getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final ImageView getIcon() {
        return this.icon;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @Override
    public final TextView getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        return "DefaultAlbumItemBindingHolder(root=" + this.root + ", title=" + this.title + ", subtitle=" + this.subtitle + ", icon=" + this.icon + ", moreButton=" + this.moreButton + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AlbumItemHolder) {
                final AlbumItemHolder albumItemHolder = (AlbumItemHolder) o;
                // The root is compared null-safely; the other views are compared with their own
                // equals, so those must be non-null.
                if (NullSafeEquals.areEqual(this.root, albumItemHolder.root) && this.title.equals(albumItemHolder.title) && this.subtitle.equals(albumItemHolder.subtitle) && this.icon.equals(albumItemHolder.icon) && this.moreButton.equals(albumItemHolder.moreButton)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them, root first and moreButton last,
        // using a multiplier of 31, so holders that are equal also hash equally.
        int hash = this.root.hashCode() * 31;
        int withTitle = HashCodes.mix(this.title, hash, 31);
        int withSubtitle = HashCodes.mix(this.subtitle, withTitle, 31);
        int withIcon = (this.icon.hashCode() + withSubtitle) * 31;
        return this.moreButton.hashCode() + withIcon;
    }

    public AlbumItemHolder(final View root, final TextView title, final TextView subtitle, final ImageView icon, final View moreButton) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.moreButton = moreButton;
    }
}
