/*
 * Once the rename dialog is shown, puts the starting text in the field, moves the cursor to the
 * end and gives the field focus. It then attaches validation and submission. The positive button
 * starts disabled and is enabled only by the text watcher.
 */
package app.media;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.EmptyStateBinding;

import app.coroutines.TaskRunnable;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextShowListener implements DialogInterface.OnShowListener {
    public final RenameDialogFragment fragment;
    public final AlertDialog dialog;
    public final EmptyStateBinding binding;
    public final String initialText;

    public EditTextShowListener(final RenameDialogFragment fragment, final AlertDialog dialog, final EmptyStateBinding binding, final String initialText) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.binding = binding;
        this.initialText = initialText;
    }

    @Override
    public final void onShow(final DialogInterface dialog) {
        final TextInputLayout layout = (TextInputLayout) this.binding.root;
        final EditText editText = layout.getEditText();
        // If the layout has no edit text, nothing is attached and the positive button keeps its
        // default behavior.
        if (editText == null) {
            return;
        }
        final Button button = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // The button is disabled up front, so the unchanged starting text cannot be submitted. The
        // watcher is added after setText, so filling in the text does not run validation.
        button.setEnabled(false);
        final String originalText = this.initialText;
        editText.setText((CharSequence) originalText);
        editText.setSelection(originalText.length());
        editText.requestFocus();
        editText.postDelayed(new TaskRunnable(7, editText), 120L);
        editText.addTextChangedListener(new TextValidationWatcher(layout, button, originalText));
        // Setting the listener on the button itself replaces the dialog's default close-on-click,
        // so the submit logic decides when the dialog closes.
        button.setOnClickListener(new SubmitClickListener(button, this.fragment, editText, layout));
    }
}
