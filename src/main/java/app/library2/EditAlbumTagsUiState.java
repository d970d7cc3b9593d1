/*
 * Holds one snapshot of the album tag editor: the album, the form, a cover path waiting to be
 * applied, loading, saving and change flags, and an optional year error resource. Instances are
 * immutable. copy builds a new one in which each set bit of mask keeps the source's field and each
 * clear bit takes the argument. Equality and hash cover all seven fields, and the album, cover
 * path and year error may be null.
 */
package app.library2;

import app.base.HashBuilder;
import app.db.model.AlbumSummary;
import app.internal.NullSafeEquals;

public final class EditAlbumTagsUiState {
    public final AlbumSummary album;
    public final AlbumTagsForm form;
    public final String pendingCoverPath;
    public final boolean isLoading;
    public final boolean isSaving;
    public final boolean hasChanges;
    /**
     * String resource ID for a year error; null means no error resource is set.
     */
    public final Integer yearErrorRes;

    public EditAlbumTagsUiState(AlbumSummary album, AlbumTagsForm form, String pendingCoverPath,
                                boolean isLoading, boolean isSaving, boolean hasChanges, Integer yearErrorRes) {
        this.album = album;
        this.form = form;
        this.pendingCoverPath = pendingCoverPath;
        this.isLoading = isLoading;
        this.isSaving = isSaving;
        this.hasChanges = hasChanges;
        this.yearErrorRes = yearErrorRes;
    }

    /**
     * Mask bits are 1 album, 2 form, 4 pendingCoverPath, 8 isLoading, 16 isSaving, 32 hasChanges
     * and 64 yearErrorRes. For example, mask 125 (every bit except 2) keeps every field but the
     * form, which comes from the argument.
     */
    public static EditAlbumTagsUiState copy(EditAlbumTagsUiState src, AlbumSummary album,
                                            AlbumTagsForm form, String pendingCoverPath,
                                            boolean isSaving, boolean hasChanges,
                                            Integer yearErrorRes, int mask) {
        AlbumSummary newAlbum = (mask & 1) != 0 ? src.album : album;
        AlbumTagsForm newForm = (mask & 2) != 0 ? src.form : form;
        String newPendingCover = (mask & 4) != 0 ? src.pendingCoverPath : pendingCoverPath;
        // There is no isLoading argument, so with bit 8 clear the copy is always not loading;
        // callers keep the flag only by setting that bit.
        boolean newIsLoading = (mask & 8) != 0 ? src.isLoading : false;
        boolean newIsSaving = (mask & 16) != 0 ? src.isSaving : isSaving;
        boolean newHasChanges = (mask & 32) != 0 ? src.hasChanges : hasChanges;
        Integer newYearError = (mask & 64) != 0 ? src.yearErrorRes : yearErrorRes;

        src.getClass();
        return new EditAlbumTagsUiState(newAlbum, newForm, newPendingCover,
                newIsLoading, newIsSaving, newHasChanges, newYearError);
    }

    public final int hashCode() {
        int h = (this.album == null ? 0 : this.album.hashCode()) * 31;
        // form is dereferenced directly, so unlike the other object fields it must be non-null; a
        // null form throws here and in equals.
        h = (this.form.hashCode() + h) * 31;
        h = (this.pendingCoverPath == null ? 0 : this.pendingCoverPath.hashCode()) + h;
        // Each boolean is folded in with multiplier 31 after the three object fields, and a null
        // yearErrorRes adds 0.
        h = HashBuilder.combine(HashBuilder.combine(HashBuilder.combine(h * 31, 31, this.isLoading), 31, this.isSaving), 31, this.hasChanges);
        Integer y = this.yearErrorRes;
        return h + (y == null ? 0 : y.hashCode());
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof EditAlbumTagsUiState)) return false;
            EditAlbumTagsUiState that = (EditAlbumTagsUiState) other;
            if (!NullSafeEquals.areEqual(this.album, that.album)) return false;
            if (!this.form.equals(that.form)) return false;
            if (!NullSafeEquals.areEqual(this.pendingCoverPath, that.pendingCoverPath)) return false;
            if (this.isLoading != that.isLoading) return false;
            if (this.isSaving != that.isSaving) return false;
            if (this.hasChanges != that.hasChanges) return false;
            if (!NullSafeEquals.areEqual(this.yearErrorRes, that.yearErrorRes)) return false;
        }
        return true;
    }

    public final String toString() {
        return "EditAlbumTagsUiState(album=" + this.album + ", form=" + this.form +
                ", pendingCoverPath=" + this.pendingCoverPath +
                ", isLoading=" + this.isLoading + ", isSaving=" + this.isSaving +
                ", hasChanges=" + this.hasChanges + ", yearErrorRes=" + this.yearErrorRes + ")";
    }
}
