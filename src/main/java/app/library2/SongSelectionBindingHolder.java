/*
 * Holds the five views of one selectable song row and exposes four of them through ItemHolder,
 * with no more button; the check box is reached only through its field. Equality and hash codes
 * cover all five views, the check box included.
 */
package app.library2;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

public final class SongSelectionBindingHolder implements ItemHolder {
    public final View root;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final CompoundButton checkBox;

    public SongSelectionBindingHolder(View root, TextView title, TextView subtitle, ImageView icon, CompoundButton checkBox) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.checkBox = checkBox;
    }

    @Override
    public TextView getSubtitle() {
        return this.subtitle;
    }

    @Override
    public View getMoreButton() {
        // The row has no more button, so callers of getMoreButton must handle null.
        return null;
    }

    @Override
    public ImageView getIcon() {
        return this.icon;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @Override
    public TextView getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        return "DefaultSongSelectionBindingHolder(root=" + this.root + ", title=" + this.title + ", subtitle=" + this.subtitle + ", icon=" + this.icon + ", checkBox=" + this.checkBox + ")";
    }

    @Override
    public int hashCode() {
        // Combines the views' hash codes in field order, root first and check box last, so equal
        // holders hash alike.
        int result = this.root.hashCode() * 31;
        int combined = d2.a_2.i(this.title, result, 31);
        combined = d2.a_2.i(this.subtitle, combined, 31);
        combined = (combined + this.icon.hashCode()) * 31;
        return combined + this.checkBox.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SongSelectionBindingHolder) {
                SongSelectionBindingHolder other = (SongSelectionBindingHolder) o;
                // The root is compared with a null-safe check, while the other four views are
                // compared by calling equals on this holder's fields.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.root, other.root) || !this.title.equals(other.title) || !this.subtitle.equals(other.subtitle) || !this.icon.equals(other.icon) || !this.checkBox.equals(other.checkBox)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        // Reached for the same instance, or when all five views match.
        return true;
    }
}
