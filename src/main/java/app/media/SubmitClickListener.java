/*
 * Handles a press of the rename dialog's positive button by starting a background job in the
 * fragment's lifecycle scope. The job gets the edit text, the layout and the button.
 */
package app.media;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutines.BuildersKt;

import com.google.android.material.textfield.TextInputLayout;

public final class SubmitClickListener implements View.OnClickListener {
    public final Button button;
    public final RenameDialogFragment fragment;
    public final EditText editText;
    public final TextInputLayout layout;

    public SubmitClickListener(final Button button, final RenameDialogFragment fragment, final EditText editText, final TextInputLayout layout) {
        this.button = button;
        this.fragment = fragment;
        this.editText = editText;
        this.layout = layout;
    }

    @Override
    public void onClick(final View view) {
        final View button = this.button;
        // The button is made unclickable first, so repeated presses cannot start overlapping jobs.
        // The text watcher makes it clickable again on the next edit.
        button.setClickable(false);

        final RenameDialogFragment fragment = this.fragment;

        // The job runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new BackgroundJob(fragment, this.editText, this.layout, button, null, 0), 3);
    }
}
