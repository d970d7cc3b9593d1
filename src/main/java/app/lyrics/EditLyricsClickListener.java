/*
 * Routes taps in the lyrics editor to one of three fragment actions, chosen by the action number
 * given at construction. Action 0 clears editor focus, 1 asks to close, and any other value starts
 * a save. The save branch reads the view model's current UI state and launches a SaveLyricsJob in
 * the view model's scope, so the job is tied to the view model rather than to the view.
 */
package app.lyrics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.shape.AppSheetHelper;

import kotlinx.coroutines.BuildersKt;

public final class EditLyricsClickListener implements View.OnClickListener {
    /**
     * Set in EditLyricsFragment.onViewCreated: 0 for taps on the lyrics input, 1 for the toolbar
     * navigation icon, 2 for the save button.
     */
    public final int action;
    public final EditLyricsFragment fragment;

    @Override
    public final void onClick(View view) {
        int i4 = this.action;
        EditLyricsFragment editLyricsFragment = this.fragment;
        switch (i4) {
            case 0:
                AppSheetHelper appSheetHelper = EditLyricsFragment.Companion;
                editLyricsFragment.clearEditorFocus();
                break;
            case 1:
                AppSheetHelper appSheetHelper2 = EditLyricsFragment.Companion;
                editLyricsFragment.requestClose();
                break;
            default:
                AppSheetHelper appSheetHelper3 = EditLyricsFragment.Companion;
                LyricsEditViewModel viewModel = editLyricsFragment.getViewModel();
                // Example: with isSaving true a second tap does nothing, and with hasChanges false
                // an untouched text is never sent to save.
                EditLyricsUiState value = (EditLyricsUiState) viewModel.mutableState.getValue();
                // Saves only when idle and something was changed.
                if (!value.isLoading && !value.isSaving && value.hasChanges) {
                    // The coroutine is started in the view model's scope, so it is cancelled only
                    // when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveLyricsJob(viewModel, null));
                }
                break;
        }
    }

    public EditLyricsClickListener(int i4, EditLyricsFragment editLyricsFragment) {
        this.action = i4;
        this.fragment = editLyricsFragment;
    }
}
