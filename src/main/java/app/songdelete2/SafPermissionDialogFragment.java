package app.songdelete2;

import android.app.Dialog;
import android.os.Bundle;

import com.pelnotra.arcmusic.R;

import java.util.List;

public final class SafPermissionDialogFragment extends k1.p_2 {
	   @Override
	   public final Dialog f0() {
	      // The steps are joined with newlines into one message body, in the order listed.
	      List steps = cb.l_2.o(new String[]{
	         this.s(R.string.grant_write_access_to_manage_sd_card_files),
	         this.s(R.string.open_document_picker_step),
	         this.s(R.string.select_sd_card_root_directory_step),
	         this.s(R.string.tap_select_button_step)
	      });
	      String message = cb.k_2.M(steps, "\n", null, null, null, 62);
	      k6.b_2 builder = new k6.b_2(this.U(), 0);
	      builder.q(R.string.grant_arc_music_write_access_to_sd_card);
	      ((i.b_2) builder.r).f = message;
	      builder.o(R.string.cancel, new PermissionDialogClickListener(this, 0));
	      builder.p(R.string.open, new PermissionDialogClickListener(this, 1));
	      return builder.c();
	   }

	   @Override
	   public final void D(Bundle savedState) {
	      super.D(savedState);
	      this.g0(false);
	      // A dialog recreated from saved state takes the closing path, as a restored
	      // AbstractSafDeleteFragment also does.
	      if (savedState != null) {
	         this.w0 = false;
	         this.c0();
	      }
	   }
	}
