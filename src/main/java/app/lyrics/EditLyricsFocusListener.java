package app.lyrics;

import android.view.View;

import app.shape.AppSheetHelper;

/**
 * The action value selects the target type: 0 EditLyricsFragment. Kind 1 and the other kinds are
 * Material's end-icon focus code, kept out in EditLyricsLibraryCode: they throw here.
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
            default:
                // Library code, kept in EditLyricsLibraryCode; no app caller.
                throw new UnsupportedOperationException();
        }
    }

    public EditLyricsFocusListener(int i4, Object obj) {
        this.action = i4;
        this.target = obj;
    }
}
