/*
 * Shows a delete confirmation alert whose message says how many files will be permanently deleted.
 * The positive button gets its click handler only after the dialog starts, because the button does
 * not exist before then. The item count comes from the items list, which starts empty. An instance
 * restored from saved state dismisses itself at once.
 */
package app.media;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.collection.ClickHandler;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class DeleteConfirmDialogFragment extends DialogFragment {
    public List items = CollectionsKt.emptyList();

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.dismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = this.getDialog();
        final AlertDialog alertDialog;

        if (dialog instanceof AlertDialog) {
            alertDialog = (AlertDialog) dialog;
        } else {
            alertDialog = null;
        }
        if (alertDialog != null) {
            // The listener is set on the button view instead of through the builder, so pressing
            // the button does not close the dialog automatically and the handler decides what
            // happens.
            final View button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (button != null) {
                button.setOnClickListener(new ClickHandler(1, this));
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The count is never below 1, so an empty list still reads as one file. For example, 0
        // items gives 1 and 3 items gives 3.
        final int coerceAtLeast = Math.max(this.items.size(), 1);
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), com.pelnotra.arcmusic.R.style.Theme_App_Dialog_Error);
        builder.setTitle(com.pelnotra.arcmusic.R.string.delete);
        builder.setMessage(this.getResources().getQuantityString(com.pelnotra.arcmusic.R.plurals.files_will_be_permanently_deleted, coerceAtLeast, Integer.valueOf(coerceAtLeast)));
        builder.setNegativeButton(com.pelnotra.arcmusic.R.string.cancel, null);
        builder.setPositiveButton(com.pelnotra.arcmusic.R.string.delete, null);
        return builder.create();
    }
}
