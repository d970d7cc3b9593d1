/*
 * Immutable value for one shareable entry: a content Uri, a title and a MIME type. equals,
 * hashCode and toString each use all three fields, so two items with the same three values are
 * interchangeable.
 */
package app.songmenu;

import android.net.Uri;

import app.fragment.HashBuilder;

import app.lang.NullSafeEquals;

import app.text.HashUtil;

public final class ShareItem {
    public final Uri uri;
    public final String title;
    public final String mimeType;

    public ShareItem(Uri uri, String title, String mimeType) {
        // Rejects a null title at construction with NullPointerException.
        title.getClass();
        this.uri = uri;
        this.title = title;
        this.mimeType = mimeType;
    }

    /**
     * Equal only to another ShareItem whose Uri, title and MIME type all match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ShareItem) {
            ShareItem shareItem = (ShareItem) other;
            if (this.uri.equals(shareItem.uri) && NullSafeEquals.areEqual(this.title, shareItem.title)) {
                return this.mimeType.equals(shareItem.mimeType);
            }
        }
        return false;
    }

    public int hashCode() {
        // Mixes the Uri hash with the title, and the MIME type hash is added last.
        int i = HashBuilder.combine(this.uri.hashCode() * 31, 31, this.title);
        return this.mimeType.hashCode() + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ShareItem(uri=");
        sb.append(this.uri);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", mimeType=");
        return HashUtil.finish(sb, this.mimeType, ")");
    }
}
