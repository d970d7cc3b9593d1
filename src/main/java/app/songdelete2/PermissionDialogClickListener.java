/*
 * Handles the SD card access dialog's buttons. It posts a result keyed
 * "song_delete_saf_permission_result" to the dialog's parent fragment manager, with confirmed set
 * to false for kind 0 and true for any other kind. SafPickerCallbacks.onFragmentResult reads the
 * same confirmed key.
 */
package app.songdelete2;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
	   public final int kind;
	   public final SafPermissionDialogFragment dialogFragment;

	   public PermissionDialogClickListener(SafPermissionDialogFragment dialogFragment, int kind) {
	      this.kind = kind;
	      this.dialogFragment = dialogFragment;
	   }

	   @Override
	   public final void onClick(DialogInterface dialog, int which) {
	      // The which argument is ignored; the button is known from kind, which is fixed when the
	      // listener is built.
	      switch(kind) {
	      // 0 is the cancel button, anything else the open button.
	      case 0: {
	         FragmentManager manager = this.dialogFragment.getParentFragmentManager();
	         Boolean confirmed = Boolean.FALSE;
	         kotlin.Pair booleanPair = new kotlin.Pair("confirmed", confirmed);
	         // If an earlier result under this key has not been delivered yet, FragmentManager
	         // replaces it with this one.
	         manager.setFragmentResult("song_delete_saf_permission_result", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{booleanPair}));
	         break;
	      }
	      default: {
	         FragmentManager manager = this.dialogFragment.getParentFragmentManager();
	         Boolean confirmed = Boolean.TRUE;
	         kotlin.Pair booleanPair = new kotlin.Pair("confirmed", confirmed);
	         manager.setFragmentResult("song_delete_saf_permission_result", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{booleanPair}));
	         break;
	      }
	      }
	   }
	}
