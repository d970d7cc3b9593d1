/*
 * Holds the views of one song row (root, title, subtitle, icon and more button) and exposes them
 * through ItemHolder. Equality and hashing compare the five view references using the views' own
 * equals and hashCode.
 */
package app.library2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.format.HashUtil;
import app.lang.NullSafeEquals;

public final class SongItemHolder implements ItemHolder {
    public final View root;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final View moreButton;

    /**
     * Only root is checked for null; equals and hashCode call methods on the other four views, so
     * those must be non-null too.
     */
    public SongItemHolder(View root, TextView title, TextView subtitle, ImageView icon, View moreButton) {
        root.getClass();
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.moreButton = moreButton;
    }

    @Override
    public final TextView getSubtitle() {
        return subtitle;
    }

    @Override
    public final View getMoreButton() {
        // Returns the view stored at construction, which may be any View rather than a button.
        return moreButton;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SongItemHolder) {
                SongItemHolder other = (SongItemHolder) obj;
                // Root is compared null-safely; the other four views are compared by calling
                // equals on this holder's views.
                if (NullSafeEquals.areEqual(root, other.root)
                        && title.equals(other.title)
                        && subtitle.equals(other.subtitle)
                        && icon.equals(other.icon)
                        && moreButton.equals(other.moreButton))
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
        // Combines root, title, subtitle, icon and moreButton in that order with factor 31, with
        // moreButton's hash added last.
        int result = root.hashCode() * 31;
        int h1 = HashUtil.combineHash(title, result, 31);
        int h2 = HashUtil.combineHash(subtitle, h1, 31);
        int h3 = (icon.hashCode() + h2) * 31;
        return moreButton.hashCode() + h3;
    }

    @Override
    public final String toString() {
        return "DefaultSongItemBindingHolder(root=" + root + ", title=" + title + ", subtitle=" + subtitle + ", icon=" + icon + ", moreButton=" + moreButton + ")";
    }
}
