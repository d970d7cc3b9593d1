/*
 * Value holder for the views of one folder selection row: root, title, subtitle, icon and check
 * box. It exposes the first four through IconRowViewHolder, and its equals, hashCode and toString
 * cover all five views.
 */
package app.library2;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

public final class FolderSelectionHolder implements IconRowViewHolder {
    public final View root;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    /**
     * Not part of IconRowViewHolder, so callers reach the check box through this field.
     */
    public final CompoundButton checkBox;

    public FolderSelectionHolder(View view, TextView textView, TextView textView2, ImageView imageView, CompoundButton compoundButton) {
        this.root = view;
        this.title = textView;
        this.subtitle = textView2;
        this.icon = imageView;
        this.checkBox = compoundButton;
    }

    @Override
    public final TextView getSubtitle() {
        return subtitle;
    }

    public final String toString() {
        return "DefaultFolderSelectionBindingHolder(root=" + root + ", title=" + title + ", subtitle=" + subtitle + ", icon=" + icon + ", checkBox=" + checkBox + ")";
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
        // Folds root, title, subtitle and icon together with factor 31 through HashUtil.combine,
        // then adds checkBox. Two holders with the same five views therefore hash alike.
        return checkBox.hashCode() + ((icon.hashCode() + app.hash.HashUtil.combine(subtitle, app.hash.HashUtil.combine(title, root.hashCode() * 31, 31), 31)) * 31);
    }

    public final boolean equals(Object other) {
        // The same instance is equal at once. Otherwise the five views are compared in order, and
        // the first mismatch returns false.
        if (this != other) {
            if (!(other instanceof FolderSelectionHolder)) {
                return false;
            }
            FolderSelectionHolder thisOther = (FolderSelectionHolder) other;
            // Only root goes through a null-safe comparison. The other four views have equals
            // called on them directly, so they must not be null.
            if (!app.jvm.NullSafeEquals.areEqual(root, thisOther.root)) {
                return false;
            }
            if (!title.equals(thisOther.title) || !subtitle.equals(thisOther.subtitle) || !icon.equals(thisOther.icon) || !checkBox.equals(thisOther.checkBox)) {
                return false;
            }
        }
        return true;
    }
}
