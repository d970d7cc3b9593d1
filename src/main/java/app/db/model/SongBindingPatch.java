/*
 * Carries an update that sets the album-entity and artist-entity links of one song by id, with
 * value-based equality and hashing.
 */
package app.db.model;

import java.util.Objects;

public final class SongBindingPatch {
    public final long id;
    /**
     * Both link ids are nullable; a null equals only another null and adds 0 to the hash.
     */
    public final Long albumEntityId;
    public final Long artistEntityId;

    /**
     * Both links are Long, so passing them in swapped order compiles without warning and stores
     * each in the other field.
     */
    public SongBindingPatch(final long id, final Long albumEntityId, final Long artistEntityId) {
        this.id = id;
        this.albumEntityId = albumEntityId;
        this.artistEntityId = artistEntityId;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SongBindingPatch)) return false;
        final SongBindingPatch songBindingPatch = (SongBindingPatch) other;
        if (this.id != songBindingPatch.id) return false;
        if (!Objects.equals(this.albumEntityId, songBindingPatch.albumEntityId)) return false;
        if (!Objects.equals(this.artistEntityId, songBindingPatch.artistEntityId)) return false;
        return true;
    }

    /**
     * Worked example: id 7 with both links null hashes to 7 × 31 × 31 = 6727.
     */
    public int hashCode() {
        int result = Long.hashCode(this.id);
        result = 31 * result + (this.albumEntityId == null ? 0 : this.albumEntityId.hashCode());
        result = 31 * result + (this.artistEntityId == null ? 0 : this.artistEntityId.hashCode());
        return result;
    }

    public String toString() {
        return "SongBindingPatch(id=" + this.id + ", albumEntityId=" + this.albumEntityId + ", artistEntityId=" + this.artistEntityId + ")";
    }
}
