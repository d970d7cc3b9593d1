/*
 * Value object pairing an artist id with its normalized name, compared, hashed and printed on
 * exactly those two fields.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import app.support.HashBuilder;

public final class ArtistKeyRow {
    public final long artistId;
    public final String normalizedName;

    /**
     * The name comes first and the id second, the reverse of the field declaration order.
     */
    public ArtistKeyRow(String normalizedName, long artistId) {
        this.artistId = artistId;
        this.normalizedName = normalizedName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistKeyRow)) {
            return false;
        }
        ArtistKeyRow artistKeyRow = (ArtistKeyRow) obj;
        if (this.artistId != artistKeyRow.artistId) {
            return false;
        }
        return NullSafeEquals.areEqual(this.normalizedName, artistKeyRow.normalizedName);
    }

    public final int hashCode() {
        // normalizedName must be non-null when hashing, because its hashCode is called directly
        // and a null would throw NullPointerException. For example, with an id of 1 the id part
        // contributes 31.
        return this.normalizedName.hashCode() + (Long.hashCode(this.artistId) * 31);
    }

    public final String toString() {
        return HashBuilder.startWithLongAndString(this.artistId, "ArtistKeyRow(id=", ", normalizedName=",
                this.normalizedName).append(")").toString();
    }
}
