/*
 * Watches the rename field and enables the positive button only when the text is non-blank and
 * differs from the starting text. Only the after-change callback does any work.
 */
package app.media;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

import text.StringUtils;

public final class TextValidationWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final Button button;
    public final String originalText;

    public TextValidationWatcher(final TextInputLayout layout, final Button button, final String originalText) {
        this.layout = layout;
        this.button = button;
        this.originalText = originalText;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        // Clears any error on every edit, so an earlier failure message disappears as soon as the
        // user types.
        layout.setErrorEnabled(false);
        final String text;
        if (editable != null) {
            text = editable.toString();
        } else {
            text = null;
        }
        String processedText = text;
        if (text == null) {
            processedText = "";
        }
        // The comparison is exact. For example, with starting text "Song", typing "Song" or "   "
        // disables the button, while "song" or "Song 2" enables it.
        final boolean valid = !StringUtils.isBlank(processedText) && !processedText.equals(originalText);
        final View button = this.button;
        button.setEnabled(valid);
        // Clickable is set back here because the submit listener clears it on press, so an edit
        // after a submit makes the button usable again.
        button.setClickable(true);
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, int n, final int n2, final int n3) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, int n, final int n2, final int n3) {
    }
}
