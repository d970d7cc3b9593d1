package androidx.lifecycle

import app.db.model.SongEntity
import app.library2.EditSongTagsForm
import app.library2.EditSongTagsUiState

/** Kotlin's copy for the song tag editor's state (a Java class): the fields not named keep their values. */
fun EditSongTagsUiState.copy(
    song: SongEntity? = this.song,
    albumArtworkPath: String? = this.albumArtworkPath,
    pendingArtworkPath: String? = this.pendingArtworkPath,
    form: EditSongTagsForm? = this.form,
    isLoading: Boolean = this.isLoading,
    isSaving: Boolean = this.isSaving,
    hasChanges: Boolean = this.hasChanges,
    yearErrorRes: Int? = this.yearErrorRes,
    discNumberErrorRes: Int? = this.discNumberErrorRes,
    trackErrorRes: Int? = this.trackErrorRes,
): EditSongTagsUiState = EditSongTagsUiState(
    song, albumArtworkPath, pendingArtworkPath, form, isLoading, isSaving, hasChanges,
    yearErrorRes, discNumberErrorRes, trackErrorRes,
)
