/*
 * Handles three buttons of the song tag editor, chosen by mode. Mode 0 opens a sheet of cover
 * choices; mode 1 defers to the fragment's back handling; any other mode validates and saves the
 * form. The cover choices get the title and artist the form would save, falling back to the stored
 * song, plus one DraftResult keyed for the cover result that both choices share. Saving reads the
 * current UI state, parses year, disc and track, and then either launches the save coroutine or
 * writes field errors back into the state.
 */
package app.library2;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleSuspendLambda;
import androidx.lifecycle.ViewModelKt;

import app.collection.TaskContinuation;
import collections.CollectionUtils;
import com.pelnotra.arcmusic.R;
import coroutines.Launcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.shape.AppSheetHelper;
import app.db.model.SongEntity;
import actions.NamedAction;
import actions.ActionItem;
import app.library.DbActionLambda;
import text.StringUtils;

import java.util.List;

public final class EditTagsClickListener implements View.OnClickListener {
    public final EditSongTagsFragment owner;
    public final int mode;

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                EditSongTagsFragment editSongTagsFragment = owner;
                EditSongTagsUiState value = (EditSongTagsUiState) editSongTagsFragment.getViewModel().state.getValue();
                SongEntity songEntity = value.song;
                EditSongTagsForm formData = value.form;
                if (songEntity != null) {
                    long id = songEntity.id;
                    // The title falls back from the form to the song's title, and then to its
                    // display name when both are blank.
                    String string = formData.title;
                    if (StringUtils.isBlank(string)) {
                        string = songEntity.title;
                        if (StringUtils.isBlank(string)) {
                            string = songEntity.displayName;
                        }
                    }
                    String artist = formData.artist;
                    // A blank form artist is replaced by the song's stored artist.
                    String songArtist = StringUtils.isBlank(artist) ? songEntity.artist : artist;
                    DraftResult sessionData = new DraftResult("edit_song_tags_cover_result");
                    // The sheet opens only for a positive song id and while the fragment is
                    // attached, since it needs the child fragment manager.
                    if (id > 0L && editSongTagsFragment.isAdded()) {
                        FragmentManager activity = editSongTagsFragment.getChildFragmentManager();
                        String string3 = editSongTagsFragment.getString(R.string.change_cover);
                        // The search online action receives the resolved title and artist; the
                        // from gallery action receives only the fragment and the shared
                        // DraftResult.
                        List searchOnline = CollectionUtils.listOf(new ActionItem[]{new ActionItem(new NamedAction("search_online"), R.string.search_online, R.drawable.ic_search, null, false, false, new DbActionLambda(editSongTagsFragment, string, songArtist, sessionData, 3), 120), new ActionItem(new NamedAction("from_gallery"), R.string.from_gallery, R.drawable.ic_change_cover_24, null, false, false, new TaskContinuation(editSongTagsFragment, 20, sessionData), 120)});
                        Long songId = id;
                        AppSheetHelper.showThemedSheet(activity, songId, searchOnline, string3, "song_artwork_options_bottom_sheet", 0, 0);
                    }
                }
                return;
            }
            case 1: {
                owner.handleBackNavigation();
                return;
            }
            default: {
                final EditAlbumTagsViewModel viewModel3 = owner.getViewModel();
                final MutableStateFlow stateFlow = viewModel3.mutableState;
                final EditSongTagsUiState s = (EditSongTagsUiState) stateFlow.getValue();
                final EditSongTagsForm form = s.form;
                // A tap while saving or loading, or with no edits, does nothing; so does a state
                // without a song.
                if (!s.isSaving && !s.isLoading && s.hasChanges) {
                    final SongEntity song = s.song;
                    if (song != null) {
                        // parseTrackNumber takes the upper bound first. A result of -1 marks a
                        // rejected value, while null is not treated as an error.
                        final Integer year = EditAlbumTagsViewModel.parseTrackNumber(9999, form.year);
                        final Integer discNumber = EditAlbumTagsViewModel.parseTrackNumber(99, form.discNumber);
                        final Integer track = EditAlbumTagsViewModel.parseTrackNumber(999, form.track);
                        final boolean yearInvalid = year != null && year.intValue() == -1;
                        final boolean discInvalid = discNumber != null && discNumber.intValue() == -1;
                        final boolean trackInvalid = track != null && track.intValue() == -1;
                        // The save is launched with the parsed values only when all three fields
                        // pass.
                        if (!yearInvalid && !discInvalid && !trackInvalid) {
                            Launcher.launch(ViewModelKt.getViewModelScope(viewModel3), null, null,
                                    new LifecycleSuspendLambda(viewModel3, song, s, year, discNumber, track, null, 1), 3);
                        } else {
                            Object o;
                            // Otherwise, each rejected field gets its range message and each
                            // accepted field's error is cleared, in one compare-and-set retry
                            // loop. Example: a rejected year with an accepted track shows only the
                            // year message.
                            while (!stateFlow.compareAndSet(o = stateFlow.getValue(),
                                    EditSongTagsUiState.copy((EditSongTagsUiState) o, null, null, null, null, false, false,
                                            yearInvalid ? Integer.valueOf(R.string.enter_year_from_1_to_9999) : null,
                                            discInvalid ? Integer.valueOf(R.string.enter_disc_number_from_1_to_99) : null,
                                            trackInvalid ? Integer.valueOf(R.string.enter_track_number_from_1_to_999) : null, 127))) {
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    public EditTagsClickListener(EditSongTagsFragment editSongTagsFragment, int i) {
        this.mode = i;
        this.owner = editSongTagsFragment;
    }
}
