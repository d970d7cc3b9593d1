/*
 * Holds the views of one album track row (root, track number, title, subtitle and more button) as
 * a plain value object with field-wise equality, hashing and text form. It implements no
 * interface, so callers use the fields directly.
 */
package app.library2;

import android.view.View;
import android.widget.TextView;

public final class AlbumTrackHolder {
    public final View moreButton;
    public final View root;
    public final TextView subtitle;
    public final TextView title;
    public final TextView trackNumber;

    public AlbumTrackHolder(View root, TextView trackNumber, TextView title, TextView subtitle, View moreButton) {
        this.root = root;
        this.trackNumber = trackNumber;
        this.title = title;
        this.subtitle = subtitle;
        this.moreButton = moreButton;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumTrackHolder)) {
            return false;
        }
        AlbumTrackHolder other = (AlbumTrackHolder) obj;
        // root is compared null-safely; the other four fields are dereferenced and must be
        // non-null.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.root, other.root) && this.trackNumber.equals(other.trackNumber) && this.title.equals(other.title) && this.subtitle.equals(other.subtitle) && this.moreButton.equals(other.moreButton)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five views that equals compares, starting from root's hash times 31.
        return this.moreButton.hashCode() + d2.a_2.i(this.subtitle, d2.a_2.i(this.title, d2.a_2.i(this.trackNumber, this.root.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Logs show the name DefaultAlbumTrackSongBindingHolder rather than this class's name.
        return "DefaultAlbumTrackSongBindingHolder(root=" + this.root + ", trackNumber=" + this.trackNumber + ", title=" + this.title + ", subtitle=" + this.subtitle + ", moreButton=" + this.moreButton + ")";
    }
}
