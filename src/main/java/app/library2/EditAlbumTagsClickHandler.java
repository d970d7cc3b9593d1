/*
 * Handles clicks for three views of the album tag editor, chosen by kind. Kind 0 opens the cover
 * options, kind 1 hands off to the fragment's back navigation, and any other kind asks for save
 * confirmation. Every branch reads the editor's current state from the view model at the moment of
 * the click.
 */
package app.library2;

import android.view.View;

import com.pelnotra.arcmusic.R;

import app.db.model.AlbumEntity;
import app.db.model.AlbumSummary;
import app.media.DialogHelper;

public final class EditAlbumTagsClickHandler implements View.OnClickListener {
    public final int kind;

    public final EditAlbumTagsFragment owner;

    public EditAlbumTagsClickHandler(EditAlbumTagsFragment owner,
                                     int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        switch (kind) {
            case 0 -> {
                PlaylistSheets companion = EditAlbumTagsFragment.Companion;
                EditAlbumTagsUiState state = (EditAlbumTagsUiState) this.owner.getViewModel()
                        .stateFlow.getValue();
                AlbumSummary summary = state.album;
                AlbumTagsForm form = state.form;
                // If no album is loaded yet, the click does nothing.
                if (summary != null) {
                    AlbumEntity album = summary.album;
                    long albumId = album.id;
                    String albumName = form.album;
                    // A blank form field falls back to the stored value: an album field of "  "
                    // sends album.name instead.
                    if (kotlin.text.StringsKt.isBlank(albumName)) {
                        albumName = album.name;
                    }

                    String albumArtist = form.albumArtist;
                    if (kotlin.text.StringsKt.isBlank(albumArtist)) {
                        albumArtist = album.albumArtistName;
                    }

                    // The key passed along for the cover options' result.
                    DraftResult draftResult = new DraftResult("edit_album_tags_cover_result");
                    EditAlbumTagsFragment fragment = this.owner;
                    PlaylistSheets.showAlbumCoverOptions(albumId, draftResult, albumName, albumArtist, fragment);
                }
            }

            case 1 -> {
                PlaylistSheets companion = EditAlbumTagsFragment.Companion;
                this.owner.handleBackNavigation();
            }

            default -> {
                PlaylistSheets companion = EditAlbumTagsFragment.Companion;
                EditAlbumTagsUiState state = (EditAlbumTagsUiState) this.owner.getViewModel()
                        .stateFlow.getValue();
                // The dialog is offered only when there are unsaved changes and no save is
                // running; isSaving comes from a second, fresh read of the state.
                if (state.hasChanges &&
                        !((EditAlbumTagsUiState) this.owner.getViewModel().stateFlow
                                .getValue()).isSaving) {
                    // The tag lookup stops repeated taps from stacking a second dialog while one
                    // is already showing.
                    if (this.owner.getChildFragmentManager()
                            .findFragmentByTag("EditAlbumTagsSaveDialog") == null) {
                        androidx.fragment.app.FragmentManager fragmentManager = this.owner.getChildFragmentManager();
                        fragmentManager.getClass();
                        // The user's answer comes back under the result key passed here, not
                        // through this listener.
                        DialogHelper.show(
                                fragmentManager,
                                "EditAlbumTagsSaveDialog",
                                "edit_album_tags_save_dialog_result",
                                R.string.save,
                                R.string.changes_to_album_tags_apply_to_all_songs,
                                R.string.save
                        );
                    }
                }

            }
        }
    }
}
