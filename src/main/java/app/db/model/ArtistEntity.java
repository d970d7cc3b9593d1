/*
 * Immutable artist row holding an id, a display name, a normalized name and an artwork path, with
 * value equality over all four fields. equals tests the id and then the three strings. hashCode
 * and toString walk the same fields in the same order through the app.support helpers. A field
 * added here therefore has to be added to the constructor and all three methods, or equal rows
 * could hash differently.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import app.support.HashBuilder;

public final class ArtistEntity {
    public final long artistId;
    public final String name;
    public final String normalizedName;
    public final String artworkPath;

    public ArtistEntity(long artistId, String name, String normalizedName, String artworkPath) {
        this.artistId = artistId;
        this.name = name;
        this.normalizedName = normalizedName;
        this.artworkPath = artworkPath;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistEntity)) {
            return false;
        }
        ArtistEntity artistEntity = (ArtistEntity) obj;
        // The primitive id is checked before any of the string comparisons run.
        if (this.artistId != artistEntity.artistId) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.name, artistEntity.name)) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.normalizedName, artistEntity.normalizedName)) {
            return false;
        }
        return NullSafeEquals.areEqual(this.artworkPath, artistEntity.artworkPath);
    }

    public final int hashCode() {
        // Chains the id, name and normalizedName through the helper with the constant 31, starting
        // from Long.hashCode(artistId) * 31.
        int hashCode = HashBuilder.addStringHash(
                HashBuilder.addStringHash(Long.hashCode(this.artistId) * 31, 31, this.name), 31,
                this.normalizedName);
        // artworkPath's null case is handled inline, and a null path adds 0 to the hash.
        String artworkPath = this.artworkPath;
        return hashCode + (artworkPath == null ? 0 : artworkPath.hashCode());
    }

    public final String toString() {
        StringBuilder builder = HashBuilder.startWithLongAndString(this.artistId, "ArtistEntity(id=", ", name=",
                this.name);
        HashBuilder.appendStrings(builder, ", normalizedName=", this.normalizedName, ", artworkPath=",
                this.artworkPath);
        return builder.append(")").toString();
    }
}
