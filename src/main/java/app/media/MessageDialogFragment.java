/*
 * Builds a two-button message dialog from the fragment arguments. When the positive button is
 * pressed, it posts a confirmation result under the request key given in the arguments. An
 * instance restored from saved state is marked as not showing a dialog and dismissed, so it never
 * appears.
 */
package app.media;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class MessageDialogFragment extends DialogFragment {
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.setShowsDialog(false);
            this.dismiss();
        }
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Bundle arguments = this.requireArguments();
        final String requestKey = arguments.getString("request_key");
        // A missing request key becomes the empty string, and the result is then posted under that
        // empty key.
        final String requestKey2 = requestKey == null ? "" : requestKey;
        final int titleRes = arguments.getInt("title_res");
        final int messageRes = arguments.getInt("message_res");
        final String messageText = arguments.getString("message_text");
        final int negativeTextRes = arguments.getInt("negative_text_res");
        final int positiveTextRes = arguments.getInt("positive_text_res");
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 0);
        builder.setTitle(titleRes);
        // A literal message text wins over a message resource. If neither is given, no message is
        // set, because a missing int argument reads as 0.
        if (messageText != null) {
            builder.setMessage(messageText);
        } else if (messageRes != 0) {
            builder.setMessage(builder.getContext().getText(messageRes));
        }
        builder.setNegativeButton(negativeTextRes, null);
        builder.setPositiveButton(positiveTextRes, new ClickAction(this, 0, requestKey2));
        return builder.create();
    }
}
