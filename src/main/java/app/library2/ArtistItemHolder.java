/*
 * Holds an artist row's views for code working through RowViewHolder, with value-style equality,
 * hashing and text form over all six views. Two views serve double roles: getCount returns the
 * avatar text and getContainer returns the avatar fallback. Any code that sets a count or fills a
 * container through the interface therefore writes into this row's avatar area.
 */
package app.library2;

import android.view.View;
import android.widget.TextView;

public final class ArtistItemHolder implements RowViewHolder {
    public final TextView avatarText;
    public final View avatarFallback;
    /**
     * No getter returns this view; it is reached only through the field.
     */
    public final View moreButton;
    public final View root;
    public final TextView subtitle;
    public final TextView title;

    public ArtistItemHolder(View root, TextView title, TextView subtitle, TextView avatarText, View avatarFallback, View moreButton) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.avatarText = avatarText;
        this.avatarFallback = avatarFallback;
        this.moreButton = moreButton;
    }

    @Override
    public final View getAvatarFallback() {
        return this.avatarFallback;
    }

    @Override
    public final TextView getAvatarText() {
        return this.avatarText;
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
        if (!(obj instanceof ArtistItemHolder)) {
            return false;
        }
        ArtistItemHolder other = (ArtistItemHolder) obj;
        // root is compared null-safely; the other five views are dereferenced and must be
        // non-null.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.root, other.root) && this.title.equals(other.title) && this.subtitle.equals(other.subtitle) && this.avatarText.equals(other.avatarText) && this.avatarFallback.equals(other.avatarFallback) && this.moreButton.equals(other.moreButton)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same six views that equals compares, starting from root's hash times 31, so
        // equal holders hash alike.
        return this.moreButton.hashCode() + ((this.avatarFallback.hashCode() + d2.a_2.i(this.avatarText, d2.a_2.i(this.subtitle, d2.a_2.i(this.title, this.root.hashCode() * 31, 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        // Logs show the name DefaultArtistItemBindingHolder rather than this class's name.
        return "DefaultArtistItemBindingHolder(root=" + this.root + ", title=" + this.title + ", subtitle=" + this.subtitle + ", avatarText=" + this.avatarText + ", avatarFallback=" + this.avatarFallback + ", moreButton=" + this.moreButton + ")";
    }

    /** The avatar's letters, shown in place of the count. */
    @Override
    public final TextView getCount() {
        return this.avatarText;
    }

    /** The fallback avatar icon's container. */
    @Override
    public final View getContainer() {
        return this.avatarFallback;
    }
}
