/*
 * Fragment-result listener for EditAlbumTagsFragment's dialogs, with index choosing the handler.
 * Index 0 handles the save confirmation: it checks the form's year, then either starts a
 * BackgroundJob in the view model's scope or writes a year error into the UI state. Index 1 closes
 * the screen when the unsaved-changes dialog is confirmed, and any other index passes the result
 * to EditAlbumTagsFragment.handleCoverResult.
 */
package app.library2;

import android.os.Bundle;

import com.pelnotra.arcmusic.R;

import app.db.model.AlbumSummary;
import app.media.BackgroundJob;

public final class EditTagsResultListener implements androidx.fragment.app.FragmentResultListener {
    public final int index;
    public final EditAlbumTagsFragment owner;

    public EditTagsResultListener(EditAlbumTagsFragment editAlbumTagsFragment, int i) {
        this.index = i;
        this.owner = editAlbumTagsFragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        EditAlbumTagsFragment fragment;
        Object companion;
        Bundle bundle2 = bundle;
        switch (this.index) {
            case 0:
                companion = EditAlbumTagsFragment.Companion;
                fragment = this.owner;
                // Clearing the stored result stops a copy kept by the fragment manager from being
                // delivered again later.
                fragment.getChildFragmentManager().clearFragmentResult("edit_album_tags_save_dialog_result");
                if (bundle2.getBoolean("confirmed")) {
                    AlbumEditViewModel albumEditViewModel = fragment.getViewModel();
                    kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = albumEditViewModel.mutableStateFlow;
                    EditAlbumTagsUiState editAlbumTagsUiState = (EditAlbumTagsUiState) mutableStateFlow.getValue();
                    AlbumTagsForm albumTagsForm = editAlbumTagsUiState.form;
                    // A save starts only when the state is neither loading nor saving and has
                    // changes; a confirmation that arrives in any other state is dropped without
                    // feedback.
                    if (!editAlbumTagsUiState.isLoading && !editAlbumTagsUiState.isSaving && editAlbumTagsUiState.hasChanges) {
                        AlbumSummary albumSummary = editAlbumTagsUiState.album;
                        if (albumSummary != null) {
                            String year = kotlin.text.StringsKt.trim(albumTagsForm.year).toString();
                            // null means no year; -1 marks an invalid year
                            Integer num;
                            if (year.length() == 0) {
                                num = null;
                            } else {
                                // Examples: "" gives null, " 2024 " gives 2024, and "0", "10000"
                                // and "abc" give -1.
                                Integer tagYear = kotlin.text.StringsKt.toIntOrNull(year);
                                if (tagYear != null) {
                                    int value = tagYear.intValue();
                                    if (1 > value || value >= 10000) {
                                        tagYear = null;
                                    }
                                    num = tagYear != null ? tagYear.intValue() : -1;
                                } else {
                                    num = -1;
                                }
                            }
                            if (num == null || num.intValue() != -1) {
                                // The job receives the last selected form, or the current form
                                // when none is stored, together with the current state and the
                                // parsed year.
                                AlbumTagsForm lastSelected = albumEditViewModel.lastSelected;
                                if (lastSelected == null) {
                                    lastSelected = albumTagsForm;
                                }

                                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(albumEditViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new BackgroundJob(albumEditViewModel, albumSummary, editAlbumTagsUiState, num, lastSelected, null));
                            } else {
                                Object update;
                                // The loop rereads the value and retries compareAndSet until its
                                // copy with the year error replaces the value it read, so a
                                // concurrent state change is not lost.
                                while (!mutableStateFlow.compareAndSet(update = mutableStateFlow.getValue(), EditAlbumTagsUiState.copy((EditAlbumTagsUiState) update, null, null, null, false, false, R.string.enter_year_from_1_to_9999, 63))) {
                                }
                            }
                        }
                    }
                    return;
                } else {
                    return;
                }
            case 1:

                companion = EditAlbumTagsFragment.Companion;
                fragment = this.owner;
                // Only a confirmed unsaved-changes dialog closes the screen; a cancel leaves it
                // open.
                fragment.getChildFragmentManager().clearFragmentResult("edit_album_tags_unsaved_dialog_result");
                if (bundle2.getBoolean("confirmed")) {
                    fragment.closeScreen();
                }
                return;
            default:
                EditAlbumTagsFragment.handleCoverResult(this.owner, requestKey, bundle2);
                return;
        }
    }
}
