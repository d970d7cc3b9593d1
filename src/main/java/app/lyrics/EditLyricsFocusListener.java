package app.lyrics;

import android.view.View;

import app.shape.AppSheetHelper;
import app.textinput.SelectionState;
import app.textinput.TextFieldState;

/**
 * The action value selects the target type: 0 EditLyricsFragment, 1 SelectionState, any other
 * value TextFieldState. A mismatched target throws ClassCastException.
 */
public final class EditLyricsFocusListener implements View.OnFocusChangeListener {
    public final int action;
    public final Object target;

    @Override
    public final void onFocusChange(View v, boolean z) {
        int i4 = this.action;
        Object obj = this.target;
        switch (i4) {
            case 0:
                EditLyricsFragment fragment = (EditLyricsFragment) obj;
                AppSheetHelper appSheetHelper = EditLyricsFragment.Companion;
                // Only gaining focus does anything. Losing focus is ignored for the editor.
                if (z) {
                    fragment.clearEditorFocus();
                    break;
                }
                break;
            case 1:
                SelectionState selectionState = (SelectionState) obj;
                selectionState.animateIcon(selectionState.shouldShowIcon());
                break;
            default:
                TextFieldState textFieldState = (TextFieldState) obj;
                textFieldState.hasFocus = z;
                textFieldState.refreshIconState();
                // On losing focus the end icon is unchecked and popupDirty is reset.
                if (!z) {
                    textFieldState.setIconChecked(false);
                    textFieldState.popupDirty = false;
                }
                break;
        }
    }

    public EditLyricsFocusListener(int i4, Object obj) {
        this.action = i4;
        this.target = obj;
    }
}
