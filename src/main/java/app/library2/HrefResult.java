package app.library2;

import runtime.NullSafeEquals;

/**
 * Immutable pair of a url and a src string, either of which may be null, with value equality and a
 * hash built from both.
 */
public final class HrefResult {
    public final String url;
    public final String src;

    @Override
    public final boolean equals(Object o) {
        // Both fields are compared null-safely, so two results whose fields are all null are
        // equal.
        if (this == o) {
            return true;
        }
        if (o instanceof HrefResult) {
            final HrefResult hrefResult = (HrefResult) o;
            if (!NullSafeEquals.areEqual(this.url, hrefResult.url)) {
                return false;
            }
            if (!NullSafeEquals.areEqual(this.src, hrefResult.src)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        if (this.url == null) {
            hashCode = 0;
        } else {
            hashCode = this.url.hashCode();
        }
        // Standard 31-based combination with null hashing to 0. For url null and src "a", the hash
        // is 0 * 31 + 97 = 97.
        int n = hashCode * 31;
        if (this.src != null) {
            hashCode = this.src.hashCode();
        } else {
            hashCode = 0;
        }
        return n + hashCode;
    }

    @Override
    public final String toString() {
        return "FocusNodeHrefResult(url=" + this.url + ", src=" + this.src + ")";
    }

    public HrefResult(String url, String src) {
        super();
        this.url = url;
        this.src = src;
    }
}
