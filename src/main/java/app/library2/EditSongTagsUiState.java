/*
 * Immutable snapshot of the song tag editor screen: the song, two artwork paths, the form values,
 * the loading, saving and changed flags, and optional error resource ids for year, disc number and
 * track. copy derives a new state from an old one using a bit mask in which a set bit keeps the
 * old field. equals and hashCode cover all ten fields and accept null for the song, both paths and
 * the three error ids.
 */
package app.library2;

import app.db.model.SongEntity;
import app.fragment.HashBuilder;
import app.lang.NullSafeEquals;

public final class EditSongTagsUiState {
    /**
     * May be null; equality and hashing both handle a null song.
     */
    public final SongEntity song;
    public final String albumArtworkPath;
    public final String pendingArtworkPath;
    /**
     * Must be non-null, since equals calls form.equals and hashCode calls form.hashCode directly.
     */
    public final EditSongTagsForm form;
    public final boolean isLoading;
    public final boolean isSaving;
    public final boolean hasChanges;
    /**
     * Nullable ids, compared with NullSafeEquals and hashed as 0 when null.
     */
    public final Integer yearErrorRes;
    public final Integer discNumberErrorRes;
    public final Integer trackErrorRes;

    public EditSongTagsUiState(SongEntity song, String albumArtworkPath, String pendingArtworkPath, EditSongTagsForm form, boolean isLoading, boolean isSaving, boolean hasChanges, Integer yearErrorRes, Integer discNumberErrorRes, Integer trackErrorRes) {
        this.song = song;
        this.albumArtworkPath = albumArtworkPath;
        this.pendingArtworkPath = pendingArtworkPath;
        this.form = form;
        this.isLoading = isLoading;
        this.isSaving = isSaving;
        this.hasChanges = hasChanges;
        this.yearErrorRes = yearErrorRes;
        this.discNumberErrorRes = discNumberErrorRes;
        this.trackErrorRes = trackErrorRes;
    }

    /**
     * Mask bits 1 to 512 map in order to song, albumArtworkPath, pendingArtworkPath, form,
     * isLoading, isSaving, hasChanges, yearErrorRes, discNumberErrorRes and trackErrorRes. The
     * locals fill other fields than their names say: local pendingArtworkPath becomes
     * albumArtworkPath, local albumArtworkPath becomes pendingArtworkPath, hasChanges becomes
     * isLoading and isUiLoading becomes hasChanges. Example: mask 1021 clears only bit 2, so only
     * albumArtworkPath takes the argument newAlbumArtworkPath.
     */
    public static EditSongTagsUiState copy(EditSongTagsUiState album, SongEntity artistText, String newAlbumArtworkPath, String v, EditSongTagsForm songTitleView, boolean trackTextView, boolean trackNumberView, Integer newArtistText, Integer newPendingDirectory, Integer form, int v4) {
        SongEntity song = (v4 & 1) != 0 ? album.song : artistText;
        String pendingArtworkPath = (v4 & 2) != 0 ? album.albumArtworkPath : newAlbumArtworkPath;
        String albumArtworkPath = (v4 & 4) != 0 ? album.pendingArtworkPath : v;
        EditSongTagsForm songEntityArtist2 = (v4 & 8) != 0 ? album.form : songTitleView;
        // isLoading is cleared unless it is kept from the source state
        boolean hasChanges = (v4 & 16) != 0 && album.isLoading;
        boolean isSaving = (v4 & 32) != 0 ? album.isSaving : trackTextView;
        boolean isUiLoading = (v4 & 64) != 0 ? album.hasChanges : trackNumberView;
        Integer yearErrorRes = (v4 & 128) != 0 ? album.yearErrorRes : newArtistText;
        Integer discNumberErrorRes = (v4 & 256) != 0 ? album.discNumberErrorRes : newPendingDirectory;
        Integer discNumberErrorRes1 = (v4 & 512) != 0 ? album.trackErrorRes : form;
        album.getClass();
        // The form must be non-null whether it is kept or supplied; the constructor itself checks
        // nothing.
        songEntityArtist2.getClass();
        return new EditSongTagsUiState(song, pendingArtworkPath, albumArtworkPath, songEntityArtist2, hasChanges, isSaving, isUiLoading, yearErrorRes, discNumberErrorRes, discNumberErrorRes1);
    }

    @Override
    public final boolean equals(Object p2) {
        if (this != p2) {
            if (p2 instanceof EditSongTagsUiState) {
                EditSongTagsUiState other = (EditSongTagsUiState) p2;
                // Everything except the form is compared null-safely or as a primitive.
                if (NullSafeEquals.areEqual(song, other.song)
                        && NullSafeEquals.areEqual(albumArtworkPath, other.albumArtworkPath)
                        && NullSafeEquals.areEqual(pendingArtworkPath, other.pendingArtworkPath)
                        && form.equals(other.form)
                        && isLoading == other.isLoading
                        && isSaving == other.isSaving
                        && hasChanges == other.hasChanges
                        && NullSafeEquals.areEqual(yearErrorRes, other.yearErrorRes)
                        && NullSafeEquals.areEqual(discNumberErrorRes, other.discNumberErrorRes)
                        && NullSafeEquals.areEqual(trackErrorRes, other.trackErrorRes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int local = 0;
        // Each nullable field contributes 0 when null; every step adds one field and multiplies by
        // 31, booleans go through HashBuilder.addBoolean, and trackErrorRes is added last without
        // a multiply.
        int result = (song == null ? 0 : song.hashCode()) * 31;
        int h1 = (result + (albumArtworkPath == null ? 0 : albumArtworkPath.hashCode())) * 31;
        int h2 = (h1 + (pendingArtworkPath == null ? 0 : pendingArtworkPath.hashCode())) * 31;
        int formhashCode = (form.hashCode() + h2) * 31;
        int formhashCode_1 = HashBuilder.addBoolean(formhashCode, 31, isLoading);
        int formhashCode_2 = HashBuilder.addBoolean(formhashCode_1, 31, isSaving);
        int h3 = HashBuilder.addBoolean(formhashCode_2, 31, hasChanges);
        int h4 = (h3 + (yearErrorRes == null ? 0 : yearErrorRes.hashCode())) * 31;
        int h5 = (h4 + (discNumberErrorRes == null ? 0 : discNumberErrorRes.hashCode())) * 31;
        return h5 + (trackErrorRes != null ? trackErrorRes.hashCode() : local);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditSongTagsUiState(song=");
        sb.append(song);
        sb.append(", albumArtworkPath=");
        sb.append(albumArtworkPath);
        sb.append(", pendingArtworkPath=");
        sb.append(pendingArtworkPath);
        sb.append(", form=");
        sb.append(form);
        sb.append(", isLoading=");
        sb.append(isLoading);
        sb.append(", isSaving=");
        sb.append(isSaving);
        sb.append(", hasChanges=");
        sb.append(hasChanges);
        sb.append(", yearErrorRes=");
        sb.append(yearErrorRes);
        sb.append(", discNumberErrorRes=");
        sb.append(discNumberErrorRes);
        sb.append(", trackErrorRes=");
        sb.append(trackErrorRes);
        sb.append(")");
        return sb.toString();
    }
}
