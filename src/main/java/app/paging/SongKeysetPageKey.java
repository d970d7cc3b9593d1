/*
 * Key for one keyset page, made of an anchor row and the direction to read from it. Keys compare
 * by value, so equal keys identify the same page.
 */
package app.paging;

public final class SongKeysetPageKey {
    public final SongKeysetAnchor anchor;
    public final KeysetDirection direction;

    public SongKeysetPageKey(SongKeysetAnchor songKeysetAnchor, KeysetDirection keysetDirection) {
        this.anchor = songKeysetAnchor;
        this.direction = keysetDirection;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongKeysetPageKey)) {
            return false;
        }
        SongKeysetPageKey songKeysetPageKey = (SongKeysetPageKey) obj;
        // Both fields must be non-null. Anchor equality is delegated to SongKeysetAnchor, and
        // direction is compared by identity because enum constants are singletons.
        return this.anchor.equals(songKeysetPageKey.anchor) && this.direction == songKeysetPageKey.direction;
    }

    @Override
    public int hashCode() {
        // The anchor hash is multiplied by 31 and the direction hash added, matching equals field
        // for field.
        return this.direction.hashCode() + (this.anchor.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SongKeysetPageKey(anchor=");
        sb.append(this.anchor);
        sb.append(", direction=");
        sb.append(this.direction);
        sb.append(")");
        return sb.toString();
    }
}
