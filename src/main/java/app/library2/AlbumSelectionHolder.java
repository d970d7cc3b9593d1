/*
 * Bundles the views of a selectable album row (root, title, subtitle, icon and checkbox) so code
 * working through ListItemView can reach the first four. Equality, hashing and the text form all
 * go field by field over the five views, as in a value class.
 */
package app.library2;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

public final class AlbumSelectionHolder implements ListItemView {
    /**
     * No getter of this class returns the checkbox; callers read this field directly.
     */
    public final CompoundButton checkBox;
    public final ImageView icon;
    public final View root;
    public final TextView subtitle;
    public final TextView title;

    public AlbumSelectionHolder(View root, TextView title, TextView subtitle, ImageView icon, CompoundButton checkBox) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.checkBox = checkBox;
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
    public final TextView getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final TextView getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumSelectionHolder)) {
            return false;
        }
        AlbumSelectionHolder other = (AlbumSelectionHolder) obj;
        // root is compared null-safely, while the other four views are dereferenced, so they must
        // be non-null.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.root, other.root) && this.title.equals(other.title) && this.subtitle.equals(other.subtitle) && this.icon.equals(other.icon) && this.checkBox.equals(other.checkBox)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five views that equals compares, starting from root's hash times 31, so
        // equal holders hash alike.
        return this.checkBox.hashCode() + ((this.icon.hashCode() + d2.a_2.i(this.subtitle, d2.a_2.i(this.title, this.root.hashCode() * 31, 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        // The text form names DefaultAlbumSelectionBindingHolder, not this class, so logs show
        // that name.
        return "DefaultAlbumSelectionBindingHolder(root=" + this.root + ", title=" + this.title + ", subtitle=" + this.subtitle + ", icon=" + this.icon + ", checkBox=" + this.checkBox + ")";
    }
}
