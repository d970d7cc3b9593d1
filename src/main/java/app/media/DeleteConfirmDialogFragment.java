package app.media;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import alerts.AlertParams;
import alerts.SimpleAlertDialog;

import app.collection.ClickHandler;

import builders.DialogBuilder;

import fragment.DialogSupportFragment;

import java.util.List;

public final class DeleteConfirmDialogFragment extends DialogSupportFragment {
    public List items = cb.t_2.p;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance is closed instead of shown again.
        if (savedInstanceState != null) {
            this.dismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = this.dialog;
        final SimpleAlertDialog alertDialog;

        // The positive button is created with no listener in onCreateDialog. The real handler is
        // attached here, once the dialog has started and the button exists.
        if (dialog instanceof SimpleAlertDialog) {
            alertDialog = (SimpleAlertDialog) dialog;
        } else {
            alertDialog = null;
        }
        if (alertDialog != null) {
            final View button = alertDialog.controller.positiveButton;
            if (button != null) {
                button.setOnClickListener(new ClickHandler(1, this));
            }
        }
    }

    @Override
    public final Dialog onCreateDialog() {
        // The plural quantity is at least 1, so an empty item list still picks the form for one.
        final int coerceAtLeast = Math.max(this.items.size(), 1);
        final DialogBuilder builder = new DialogBuilder(requireContext(), com.pelnotra.arcmusic.R.style.Theme_App_Dialog_Error);
        builder.setTitle(com.pelnotra.arcmusic.R.string.delete);
        ((AlertParams) builder.params).message = this.getResources().getQuantityString(com.pelnotra.arcmusic.R.plurals.files_will_be_permanently_deleted, coerceAtLeast, Integer.valueOf(coerceAtLeast));
        builder.setNegativeButton(com.pelnotra.arcmusic.R.string.cancel, null);
        builder.setPositiveButton(com.pelnotra.arcmusic.R.string.delete, null);
        return builder.create();
    }
}
