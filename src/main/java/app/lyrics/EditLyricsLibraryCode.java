package app.lyrics;

import android.view.View;

import app.textinput.EndIconLayout;
import app.textinput.SelectionState;
import app.textinput.TextFieldState;

/**
 * Library code that R8 merged into EditLyricsTextWatcher (its default kind) and EditLyricsFocusListener
 * (its kind 1 and default kind): Material's text-field end-icon internals (the end-icon delegate's text
 * callbacks, the clear-text icon's focus animation, the dropdown icon's focus state), kept here as it was.
 * No app caller builds those kinds (they throw there), and the code reads the library's internals, so this
 * file stays out of the build (README).
 */
final class EditLyricsLibraryCode {
    private EditLyricsLibraryCode() {
    }

    /** EditLyricsTextWatcher.afterTextChanged, default kind. */
    static void afterTextChanged(Object obj2) {
                ((EndIconLayout) obj2).getEndIconDelegate().onAfterTextChanged();
                return;
    }

    /** EditLyricsTextWatcher.beforeTextChanged, default kind. */
    static void beforeTextChanged(Object target) {
                ((EndIconLayout) target).getEndIconDelegate().onBeforeTextChanged();
                return;
    }

    /** EditLyricsFocusListener.onFocusChange, kind 1 and default kind. */
    static void onFocusChange(int i4, Object obj, View v, boolean z) {
        switch (i4) {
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
}
