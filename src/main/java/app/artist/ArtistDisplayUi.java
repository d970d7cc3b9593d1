/*
 * Immutable value describing how one artist is drawn: the name to show, optional avatar text, an
 * avatar color int, and whether to use a fallback icon instead; equality, hashing and the text
 * form all cover the same four fields.
 */
package app.artist;

public final class ArtistDisplayUi {
    // fields
    public final String displayName;
    public final String avatarText;
    public final int avatarColor;
    public final boolean useFallbackIcon;

    public ArtistDisplayUi(int avatarColor, String displayName, String avatarText, boolean useFallbackIcon) {
        this.displayName = displayName;
        this.avatarText = avatarText;
        this.avatarColor = avatarColor;
        this.useFallbackIcon = useFallbackIcon;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ArtistDisplayUi)) return false;
        ArtistDisplayUi other = (ArtistDisplayUi) o;
        // displayName is dereferenced directly, so both instances are expected to carry a non-null
        // name, while avatarText may be null and is compared null-safely.
        if (!this.displayName.equals(other.displayName)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.avatarText, other.avatarText)) return false;
        if (this.avatarColor != other.avatarColor) return false;
        return this.useFallbackIcon == other.useFallbackIcon;
    }

    @Override public final int hashCode() {
        int result = this.displayName.hashCode() * 31;
        String avatar = this.avatarText;
        // The usual 31-multiplier chain, where a null avatarText contributes 0, consistent with
        // the null-tolerant equality above.
        int avatarHash = (result + (avatar == null ? 0 : avatar.hashCode())) * 31;
        int colorHash = (avatarHash + this.avatarColor) * 31;
        return Boolean.hashCode(this.useFallbackIcon) + colorHash;
    }

    @Override public final String toString() {
        return "ArtistDisplayUi(displayName=" + this.displayName + ", avatarText=" + this.avatarText + ", avatarColor=" + this.avatarColor + ", useFallbackIcon=" + this.useFallbackIcon + ")";
    }
}
