/*
 * Pushes edited text to whichever object owns it, chosen by the action value. Only
 * afterTextChanged does work, and the two other callbacks return without effect for known actions.
 * For the editor, each edit updates the fragment's copy, increments the view model's edit counter,
 * marks the state as changed and emits a save event. For a song query, each edit also resets the
 * song list's scroll position and controls.
 */
package app.lyrics;

import android.text.Editable;
import android.text.TextWatcher;

import app.connection.CollectionController;
import app.search.SearchCallback;
import com.pelnotra.arcmusic.ui.songs.NorveRioFragment;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One watcher shared by four targets, selected by action: 0 the lyrics editor fragment, 1 a
 * SearchCallback, 2 a NorveRioFragment; other values are kept-out library code. The target must match
 * the action or the cast fails. onTextChanged does nothing for any action.
 */
public final class EditLyricsTextWatcher implements TextWatcher {
    /**
     * Fixed at construction, and must agree with the runtime type of target.
     */
    public final int action;
    public final Object target;

    private final void onLyricsTextChanged(int i4, int i8, int i10, CharSequence text) {
    }

    private final void onQueryTextChanged(int i4, int i8, int i10, CharSequence text) {
    }

    private final void onSongQueryTextChanged(int i4, int i8, int i10, CharSequence text) {
    }

    private final void onEndIconTextChanged(int i4, int i8, int i10, CharSequence text) {
    }

    private final void beforeLyricsTextChanged(int i4, int i8, int i10, CharSequence text) {
    }

    private final void beforeQueryTextChanged(int i4, int i8, int i10, CharSequence text) {
    }

    private final void beforeSongQueryTextChanged(int i4, int i8, int i10, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i4 = this.action;
        // Fallback used when the editable is null, so targets always receive a non-null string.
        String textOrEmpty = "";
        String text = null;
        Object obj2 = this.target;
        switch (i4) {
            case 0:
                EditLyricsFragment fragment = (EditLyricsFragment) obj2;
                // Edits made while isBindingText is set skip the view model update entirely.
                if (!fragment.isBindingText) {
                    if (editable != null) {
                        text = editable.toString();
                    }
                    if (text == null) {
                        text = "";
                    }
                    fragment.currentText = text;
                    LyricsEditViewModel viewModel = fragment.getViewModel();
                    // displayName receives the draft text, and lastUpdated goes up by 1 per call,
                    // so three keystrokes raise it by 3.
                    viewModel.displayName = text;
                    viewModel.lastUpdated += 1L;
                    MutableStateFlow mutableState = viewModel.mutableState;
                    // Mask 45 is 1+4+8+32, so the copy keeps songTitle, isLoading, isSaving and
                    // unavailableMessageRes from the current state and takes the new text with
                    // hasChanges true.
                    Object value;
                    // Retries until the new text lands on the latest state.
                    while (!mutableState.compareAndSet(value = mutableState.getValue(),
                            EditLyricsUiState.copy$default((EditLyricsUiState) value, null, text, false, true, null, 45))) {
                    }
                    // The event carries only Unit, because the new text is already in the state
                    // set above.
                    viewModel.saveEvents.tryEmit(Unit.INSTANCE);
                }
                // Runs for every edit, including those made while isBindingText is set.
                fragment.clearEditorFocus();
                return;
            case 1:
                SearchCallback callback = (SearchCallback) obj2;
                if (editable != null) {
                    text = editable.toString();
                }
                // A null editable is reported as "".
                callback.invoke(text != null ? text : textOrEmpty);
                return;
            case 2:
                NorveRioFragment norveRioFragment = (NorveRioFragment) obj2;
                String query;
                if (editable != null) {
                    query = editable.toString();
                } else {
                    query = null;
                }
                if (query != null) {
                    textOrEmpty = query;
                }
                MutableStateFlow queryState = norveRioFragment.getViewModel().queryState;
                // The query state takes "" rather than null when the editable is missing.
                queryState.setValue(textOrEmpty);
                // Visibility 0 and 8 are View.VISIBLE and View.GONE, so select-all is shown only
                // for a non-empty query.
                norveRioFragment.getBinding2().selectAllButton.setVisibility(textOrEmpty.length() > 0 ? 0 : 8);
                // Each query change returns the list to its first item.
                norveRioFragment.getBinding2().songList.scrollToPosition(0);
                CollectionController listBinding = norveRioFragment.skeletonLoader;
                // skeletonLoader can be null, in which case hiding is skipped.
                if (listBinding != null) {
                    listBinding.hide(false);
                }
                return;
            default:
                // Library code, kept in EditLyricsLibraryCode; no app caller.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s2, int i4, int i8, int i10) {
        switch (this.action) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                // Library code, kept in EditLyricsLibraryCode; no app caller.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void onTextChanged(CharSequence s2, int i4, int i8, int i10) {
        int i11 = this.action;
    }

    public EditLyricsTextWatcher(int i4, Object obj) {
        this.action = i4;
        this.target = obj;
    }
}
