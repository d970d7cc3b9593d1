/*
 * Builds a rename dialog with a single text input, inflated from a layout, and sets its title,
 * starting text and button labels from the fragment arguments. No button behavior goes to the
 * builder. The show listener wires up the field, validation and submission once the dialog
 * appears. An instance restored from saved state dismisses itself without showing.
 */
package app.media;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ui.binding.EmptyStateBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function2;

public final class RenameDialogFragment extends DialogFragment {
    public Function2 resultHolder;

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
        final Bundle bundle = this.requireArguments();
        final int titleRes = bundle.getInt("title_res");
        final String initialText = bundle.getString("initial_text");
        // A missing starting text becomes the empty string, so the field starts empty and any
        // non-blank entry counts as a change.
        final String initialText2 = initialText == null ? "" : initialText;
        final int negativeTextRes = bundle.getInt("negative_text_res");
        final int positiveTextRes = bundle.getInt("positive_text_res");

        final LayoutInflater inflater = this.getLayoutInflater();
        final View inflate = inflater.inflate(com.pelnotra.arcmusic.R.layout.dialog_edit_text, null, false);
        // The view is looked up without a cast, so a missing view can be reported by its resource
        // name.
        final Object textInputLayout = inflate.findViewById(com.pelnotra.arcmusic.R.id.textInputLayout);

        if (textInputLayout != null) {
            // The inflated root is cast to FrameLayout, so the layout's root element must be one.
            final FrameLayout root = (FrameLayout) inflate;
            final EmptyStateBinding emptyStateBinding = new EmptyStateBinding(root, (TextInputLayout) textInputLayout);

            final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 0);
            builder.setView(root);

            builder.setTitle(titleRes);
            builder.setNegativeButton(negativeTextRes, null);
            builder.setPositiveButton(positiveTextRes, null);

            final AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new EditTextShowListener(this, dialog, emptyStateBinding, initialText2));

            return dialog;
        } else {
            // Thrown when the layout has no text input. The message names the missing view's
            // resource.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(com.pelnotra.arcmusic.R.id.textInputLayout)));
        }
    }
}
