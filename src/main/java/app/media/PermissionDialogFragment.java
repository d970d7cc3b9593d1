package app.media;

import android.app.Dialog;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.collection.ClickHandler;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pelnotra.arcmusic.R;

import java.util.concurrent.Callable;

/**
 * Asks for the "modify system settings" permission before a ringtone is set. Its button
 * (ClickHandler kind 2) opens the system screen through writeSettingsLauncher; back from there,
 * callback runs when the permission is now granted, and the dialog closes either way.
 */
public final class PermissionDialogFragment extends DialogFragment {
    public Callable callback;
    public final ActivityResultLauncher writeSettingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onSettingsResult());

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance has lost its callback, so it is closed instead of shown again.
        if (savedInstanceState != null) {
            this.dismiss();
        }
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 0);
        builder.setTitle(R.string.write_settings_permission_title);
        builder.setMessage(R.string.write_settings_permission_message);
        builder.setNegativeButton(R.string.cancel, null);
        // The listener is attached in onStart, once the button exists.
        builder.setPositiveButton(R.string.open_settings, null);
        return builder.create();
    }

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = this.getDialog();
        if (dialog instanceof AlertDialog) {
            final View button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            if (button != null) {
                button.setOnClickListener(new ClickHandler(2, this));
            }
        }
    }

    private void onSettingsResult() {
        if (Settings.System.canWrite(requireContext()) && this.callback != null) {
            try {
                this.callback.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        this.dismissAllowingStateLoss();
    }
}
