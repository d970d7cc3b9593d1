/*
 * Holds the views of one playlist selection row (root, title, subtitle, icon and check box) and
 * exposes them through ListItemViews. Equality and hashing compare the five view references using
 * the views' own equals and hashCode.
 */
package app.library2;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.format.HashUtil;
import app.lang.NullSafeEquals;

public final class PlaylistSelectionHolder implements ListItemViews {
    public final View root;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final CompoundButton checkBox;

    /**
     * Only root is checked for null; equals and hashCode call methods on the other four views, so
     * those must be non-null as well.
     */
    public PlaylistSelectionHolder(View root, TextView title, TextView subtitle, ImageView icon, CompoundButton checkBox) {
        root.getClass();
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.checkBox = checkBox;
    }

    @Override
    public final TextView getSubtitle() {
        return subtitle;
    }

    @Override
    public final View getContainer() {
        // This row kind has no container view, so callers get null here.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlaylistSelectionHolder) {
                PlaylistSelectionHolder other = (PlaylistSelectionHolder) obj;
                // Root is compared null-safely, while the other four views are compared by calling
                // equals on this holder's views.
                if (NullSafeEquals.areEqual(root, other.root)
                        && title.equals(other.title)
                        && subtitle.equals(other.subtitle)
                        && icon.equals(other.icon)
                        && checkBox.equals(other.checkBox))
                    return true;
            }
            return false;
        }
        return true;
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

    @Override
    public final int hashCode() {
        // Combines root, title, subtitle, icon and checkBox in that order with factor 31, with
        // checkBox's hash added last.
        int result = root.hashCode() * 31;
        int h1 = HashUtil.combineHash(title, result, 31);
        int h2 = HashUtil.combineHash(subtitle, h1, 31);
        int h3 = (icon.hashCode() + h2) * 31;
        return checkBox.hashCode() + h3;
    }

    @Override
    public final String toString() {
        return "DefaultPlaylistSelectionBindingHolder(root=" + root + ", title=" + title + ", subtitle=" + subtitle + ", icon=" + icon + ", checkBox=" + checkBox + ")";
    }
}
