/*
 * Text watcher for the tag-editing screens that passes a field's new text to a callback after each
 * edit. The index, set by whichever constructor is used, picks the owner type and the flag that
 * suppresses the callback: isCoverChanged for EditAlbumTagsFragment and hasUnsavedEdits for
 * EditSongTagsFragment. beforeTextChanged and onTextChanged do nothing.
 */
package app.library2;

import android.text.Editable;
import android.text.TextWatcher;

import app.media.BaseDialogFragment;

public final class TextChangeWatcher implements TextWatcher {
    /**
     * Only the constructors set index, to 0 or 1, so the cast of owner in afterTextChanged always
     * matches the fragment type.
     */
    public final int index;
    public final BaseDialogFragment owner;

    /**
     * Stored as qb.i_2 and cast back to kotlin.jvm.functions.Function1 on each call. Both constructors take a kotlin.jvm.functions.Function1.
     */
    public final qb.i_2 listener;

    private void ignoreInsert(int i, int i2, int i3, CharSequence charSequence2) {
    }

    private void ignoreRemove(int i, int i2, int i3, CharSequence charSequence2) {
    }

    private void ignoreReplace(int i, int i2, int i3, CharSequence charSequence2) {
    }

    private void ignoreUpdate(int i, int i2, int i3, CharSequence text) {
    }

    public final void afterTextChanged(Editable editable) {
        int index = this.index;
        String charSequence;
        switch (index) {
            case 0:
                // While the album owner's isCoverChanged is true, the edit is not forwarded.
                if (!((EditAlbumTagsFragment) this.owner).isCoverChanged) {
                    if (editable != null) {
                        charSequence = editable.toString();
                    } else {
                        charSequence = null;
                    }
                    // A null editable becomes "", so the callback always receives a non-null
                    // string.
                    if (charSequence == null) {
                        charSequence = "";
                    }
                    ((kotlin.jvm.functions.Function1) listener).invoke(charSequence);
                }
                return;

            default:
                // The song screen uses hasUnsavedEdits the same way: while it is true, the edit is
                // not forwarded.
                if (!((EditSongTagsFragment) this.owner).hasUnsavedEdits) {
                    if (editable != null) {
                        charSequence = editable.toString();
                    } else {
                        charSequence = null;
                    }
                    if (charSequence == null) {
                        charSequence = "";
                    }
                    ((kotlin.jvm.functions.Function1) listener).invoke(charSequence);
                }
                return;
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int index2 = this.index;
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int index2 = this.index;
    }

    public TextChangeWatcher(EditAlbumTagsFragment editAlbumTagsFragment, kotlin.jvm.functions.Function1 onChanged) {
        this.index = 0;
        this.owner = editAlbumTagsFragment;

        this.listener = (qb.i_2) onChanged;
    }

    public TextChangeWatcher(EditSongTagsFragment editSongTagsFragment, kotlin.jvm.functions.Function1 onChanged) {
        this.index = 1;
        this.owner = editSongTagsFragment;
        this.listener = (qb.i_2) onChanged;
    }

}
