/*
 * Immutable snapshot of an artist's header: name, avatar text and colour, an icon-fallback flag,
 * album and song counts, total duration and cover artwork. The TitledItem title is the artist
 * name, copied once at construction. equals, hashCode and toString span the eight constructor
 * values and leave out that copy, which never differs from artistName.
 */
package app.collection;

import app.songdelete.ColorHelper;
import app.util.HashBuilder;

public final class ArtistHeaderState implements TitledItem {
    public final String artistName;
    /**
     * May be null. equals compares it null-safely and hashCode adds 0 in its place.
     */
    public final String avatarText;
    public final int avatarColor;
    public final boolean useFallbackIcon;
    public final int albumCount;
    public final int songCount;
    public final long totalDuration;
    /**
     * Nullable, like avatarText, and filled from the ArtworkCollection constructor argument.
     */
    public final CollectionItem2 cover;
    public final String title;

    public ArtistHeaderState(
            String artistName,
            String avatarText,
            int avatarColor,
            boolean useFallbackIcon,
            int albumCount,
            int songCount,
            long totalDuration,
            ArtworkCollection artworkModelUiArtworkSpec
    ) {
        this.artistName = artistName;
        this.avatarText = avatarText;
        this.avatarColor = avatarColor;
        this.useFallbackIcon = useFallbackIcon;
        this.albumCount = albumCount;
        this.songCount = songCount;
        this.totalDuration = totalDuration;
        this.cover = artworkModelUiArtworkSpec;
        this.title = this.artistName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ArtistHeaderState)) return false;
        ArtistHeaderState otherState = (ArtistHeaderState) obj;
        // artistName is dereferenced directly and must be non-null. Primitive fields compare by
        // value, and avatarText and cover go through Intrinsics.areEqual.
        return this.artistName.equals(otherState.artistName)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.avatarText, otherState.avatarText)
                && this.avatarColor == otherState.avatarColor
                && this.useFallbackIcon == otherState.useFallbackIcon
                && this.albumCount == otherState.albumCount
                && this.songCount == otherState.songCount
                && this.totalDuration == otherState.totalDuration
                && kotlin.jvm.internal.Intrinsics.areEqual(this.cover, otherState.cover);
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field in declaration
        // order: name, avatar text, colour, fallback flag, album count, song count, duration, then
        // cover. This keeps the hash consistent with equals.
        int hash = this.artistName.hashCode() * 31;
        String text = this.avatarText;
        int result = hash + (text == null ? 0 : text.hashCode());
        result = result * 31;
        result = HashBuilder.hashBoolean(ColorHelper.hashInt(this.avatarColor, result, 31), 31, this.useFallbackIcon);
        result = ColorHelper.hashInt(this.albumCount, result, 31);
        result = HashBuilder.hashLong(ColorHelper.hashInt(this.songCount, result, 31), 31, this.totalDuration);
        CollectionItem2 artworkModelUiArtworkSpec = this.cover;
        // A missing cover adds 0, so two states that both lack artwork can still hash alike.
        return result + (artworkModelUiArtworkSpec == null ? 0 : artworkModelUiArtworkSpec.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = HashBuilder.newBuilder("ArtistHeaderState(artistName=", this.artistName, ", avatarText=", this.avatarText, ", avatarColor=");
        sb.append(this.avatarColor);
        sb.append(", useFallbackIcon=");
        sb.append(this.useFallbackIcon);
        sb.append(", albumCount=");
        ColorHelper.appendInts(sb, this.albumCount, ", songCount=", this.songCount, ", totalDuration=");
        sb.append(this.totalDuration);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(")");
        return sb.toString();
    }
}
