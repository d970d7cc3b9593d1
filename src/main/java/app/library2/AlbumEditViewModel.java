/*
 * Holds the edit state for an album's tags: a title, artist and year form, a pending cover file
 * path, and flags such as isSaving and hasChanges. The state is published through a read-only
 * state flow, next to a separate event flow. The album id comes from the saved state, and the
 * constructor starts an AlbumUnavailableNotifier coroutine whose mode depends on whether that id
 * is positive. onAlbumChanged seeds lastSelected as the saved baseline, updateEditState compares
 * each edit against it, and onCleared deletes a cover file that was never saved. Every state write
 * is a compare-and-set retry loop, so a concurrent update is re-read rather than overwritten.
 */
package app.library2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import coroutines.Launcher;
import flow.DispatcherHolder;
import flow.FlowFactory;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import flow.ReadOnlyState;
import functions.Task;
import java.io.File;
import runtime.NullSafeEquals;
import text.StringUtils;

public final class AlbumEditViewModel extends ViewModel {
    /**
     * Baseline form from the last album load. It is null until onAlbumChanged first sees an album,
     * and while it is null no edit counts as a change.
     */
    public AlbumTagsForm lastSelected;
    /**
     * Checked together with the state's own isSaving in onAlbumChanged; if either is true, the
     * unavailable result is suppressed.
     */
    public boolean isSaving;
    public final long albumEntityId;
    public final MutableStateFlow mutableStateFlow;
    public final ReadOnlyState stateFlow;
    public final MutableSharedFlow mutableEventFlow;
    public final DispatcherHolder eventFlow;

    @Override
    public final void onCleared() {
        // Runs when the view model is discarded, so any cover still pending was never saved and
        // its file is removed; a null or blank path means there is nothing to delete.
        String pendingCoverPath = ((EditAlbumTagsUiState) this.mutableStateFlow.getValue()).pendingCoverPath;
        if (pendingCoverPath != null && !StringUtils.isBlank(pendingCoverPath)) {
            try {
                new File(pendingCoverPath).delete();
            } catch (Throwable throwable) {
                // Removing the unused cover file is best effort.
            }
        }
    }

    /**
     * Applies updates to the current form inside a compare-and-set loop. If another writer changes
     * the state between the read and the write, the function runs again on the fresh value, so
     * updates must tolerate being called more than once.
     */
    public final void updateEditState(Task updates) {
        MutableStateFlow stateFlow;
        Object current;
        EditAlbumTagsUiState state;
        AlbumTagsForm form;
        boolean hasChanges;
        do {
            stateFlow = this.mutableStateFlow;
            current = stateFlow.getValue();
            state = (EditAlbumTagsUiState) current;
            // The year error is carried into the new state only when the year text is unchanged,
            // so editing the title keeps it but any edit to the year clears it.
            form = (AlbumTagsForm) updates.run(state.form);
            String pendingCoverPath = state.pendingCoverPath;
            AlbumTagsForm saved = this.lastSelected;
            // Example: the baseline title is "Blue", the user retypes "Blue" and no cover is
            // pending, so hasChanges is false; typing "Blues" or picking a cover makes it true.
            hasChanges = true;
            // Unchanged when the form matches the saved one and no new cover is pending.
            if ((saved == null || NullSafeEquals.areEqual(form, saved))
                    && (pendingCoverPath == null || StringUtils.isBlank(pendingCoverPath))) {
                hasChanges = false;
            }
        } while (!stateFlow.compareAndSet(current, EditAlbumTagsUiState.copy(state, null, form, null, false, hasChanges,
                form.year.equals(state.form.year) ? state.yearErrorRes : null, 29)));
    }

    public AlbumEditViewModel(SavedStateHandle savedStateHandle) {
        super();
        // A missing argument yields 0, which the check below routes to the no-album branch.
        Long l = (Long) savedStateHandle.get("albumEntityId");
        this.albumEntityId = l != null ? l.longValue() : 0L;
        this.mutableStateFlow = FlowFactory.mutableState(new EditAlbumTagsUiState(null, new AlbumTagsForm("", "", ""), null, true, false, false, null));
        this.stateFlow = new ReadOnlyState(this.mutableStateFlow);
        this.mutableEventFlow = FlowFactory.mutableEvents(0, 0, 7);
        this.eventFlow = new DispatcherHolder(this.mutableEventFlow);
        // Zero or negative ids update the state and launch notifier mode 0, then return; positive
        // ids launch mode 1 instead.
        if (this.albumEntityId <= 0L) {
            Object value;
            // Empty loop body: the compare-and-set itself repeats until it wins.
            while (!this.mutableStateFlow.compareAndSet(value = this.mutableStateFlow.getValue(),
                    EditAlbumTagsUiState.copy((EditAlbumTagsUiState) value, null, null, null, false, false, null, 119))) {
            }
            Launcher.launch(ViewModelKt.getViewModelScope(this), null, null, new AlbumUnavailableNotifier(this, null, 0), 3);
            return;
        }
        Launcher.launch(ViewModelKt.getViewModelScope(this), null, null, new AlbumUnavailableNotifier(this, null, 1), 3);
    }
    /**
     * The album as the database now holds it. The form shows its tags when there is no baseline
     * yet or no unsaved edit; edits in progress are kept. Returns true when the album is gone and
     * no save is running, so the caller reports it unavailable.
     */
    public final boolean onAlbumChanged(app.db.model.AlbumSummary summary) {
        // A null summary and a summary without an album take the same path.
        app.db.model.AlbumEntity album = summary != null ? summary.album : null;
        Object current;
        EditAlbumTagsUiState state;
        if (album == null) {
            do {
                current = this.mutableStateFlow.getValue();
                state = (EditAlbumTagsUiState) current;
            } while (!this.mutableStateFlow.compareAndSet(current, EditAlbumTagsUiState.copy(state, null, null, null, false, false, null, 118)));
            // Both the state flag and the field are checked, so a save reported by either one
            // keeps this from returning true.
            return !state.isSaving && !this.isSaving;
        }
        String title = text.StringUtils.isBlank(album.name) ? "" : album.name;
        String artist = album.albumArtistName == null || text.StringUtils.isBlank(album.albumArtistName) ? "" : album.albumArtistName;
        AlbumTagsForm form = new AlbumTagsForm(title, artist, album.year != null ? album.year.toString() : "");
        do {
            current = this.mutableStateFlow.getValue();
            state = (EditAlbumTagsUiState) current;
            // When a baseline exists and the user has unsaved edits, their form is kept and no
            // state is written.
            if (this.lastSelected != null && state.hasChanges) {
                break;
            }
            // Set before the write. The form is the same on every retry, so repeating the
            // assignment after a lost compare-and-set is harmless.
            this.lastSelected = form;
        } while (!this.mutableStateFlow.compareAndSet(current, EditAlbumTagsUiState.copy(state, summary, form, null, false, false, null, 116)));
        return false;
    }
}
