/*
 * Carries an album update that pairs an id with a nullable artist link and a nullable year. These
 * are the two album fields that the naming and artwork patch leaves out.
 */
package app.db.model;

import java.util.Objects;

public final class AlbumMaintenancePatch {
    public final long id;
    public final Long artistEntityId;
    public final Integer year;

    public AlbumMaintenancePatch(final long id, final Long artistEntityId, final Integer year) {
        this.id = id;
        this.artistEntityId = artistEntityId;
        this.year = year;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof AlbumMaintenancePatch)) return false;
        final AlbumMaintenancePatch albumMaintenancePatch = (AlbumMaintenancePatch) other;
        if (this.id != albumMaintenancePatch.id) return false;
        if (!Objects.equals(this.artistEntityId, albumMaintenancePatch.artistEntityId)) return false;
        if (!Objects.equals(this.year, albumMaintenancePatch.year)) return false;
        return true;
    }

    /**
     * Guards both boxed fields against null. With both null the hash is 961 times
     * Long.hashCode(id); for example, id 5 gives 5 × 31 × 31 = 4805.
     */
    public int hashCode() {
        int result = Long.hashCode(this.id);
        result = 31 * result + (this.artistEntityId == null ? 0 : this.artistEntityId.hashCode());
        result = 31 * result + (this.year == null ? 0 : this.year.hashCode());
        return result;
    }

    public String toString() {
        return "AlbumMaintenancePatch(id=" + this.id + ", artistEntityId=" + this.artistEntityId + ", year=" + this.year + ")";
    }
}
