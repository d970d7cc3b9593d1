/*
 * Shows an alert that explains, in four lines joined by newlines, how to grant write access to the
 * SD card, with cancel and open buttons. Each button's PermissionDialogClickListener posts the
 * confirmed result to the parent fragment manager.
 */
package app.songdelete2;

import android.app.Dialog;
import android.os.Bundle;

import com.pelnotra.arcmusic.R;

import java.util.List;

public final class SafPermissionDialogFragment extends androidx.fragment.app.DialogFragment {
	   @Override
	   public final Dialog onCreateDialog(Bundle savedInstanceState) {
	      List steps = kotlin.collections.CollectionsKt.listOf(new String[]{
	         this.getString(R.string.grant_write_access_to_manage_sd_card_files),
	         this.getString(R.string.open_document_picker_step),
	         this.getString(R.string.select_sd_card_root_directory_step),
	         this.getString(R.string.tap_select_button_step)
	      });
	      // Each step string becomes its own line of the message.
	      String message = String.join("\n", steps);
	      com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this.requireContext(), 0);
	      builder.setTitle(R.string.grant_arc_music_write_access_to_sd_card);
	      builder.setMessage(message);
	      builder.setNegativeButton(R.string.cancel, new PermissionDialogClickListener(this, 0));
	      builder.setPositiveButton(R.string.open, new PermissionDialogClickListener(this, 1));
	      return builder.create();
	   }

	   @Override
	   public final void onCreate(Bundle savedState) {
	      super.onCreate(savedState);
	      // Back presses and outside taps cannot close the dialog, so it ends only through its
	      // buttons or the dismissal below.
	      this.setCancelable(false);
	      // A recreated instance is not shown and removes itself at once, so the dialog does not
	      // come back after recreation.
	      if (savedState != null) {
	         this.setShowsDialog(false);
	         this.dismiss();
	      }
	   }
	}
