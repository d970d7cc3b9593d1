package app.songdelete2;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.LifecycleOwnerKt;

import app.callback.CallbackAdapter;

/**
 * On API 28 and below, WRITE_EXTERNAL_STORAGE must be granted before the file job runs. Newer
 * versions skip the check.
 */
public final class LegacyStorageDeleteFragment extends AbstractSafDeleteFragment {
	   public final k1.q_2 permissionLauncher = (k1.q_2)this.R(
	      new CallbackAdapter(10, this), new g.a_2(3)
	   );

	   @Override
	   public final void startDeletion() {
	      Context context = this.n();
	      // Without a context there is nothing to run, so the fragment removes itself without the
	      // failure toast.
	      if (context == null) {
	         this.removeSelf();
	      } else if (Build.VERSION.SDK_INT <= 28
	            && j3.a_2.d(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
	         // Storage permission is requested first; its result callback continues the deletion.
	         Object outcome;
	         try {
	            this.permissionLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE", null);
	            outcome = bb.x_2.a;
	         } catch (Throwable error) {
	            outcome = new bb.j(error);
	         }

	         // A launch that throws is turned into the failure toast instead of propagating.
	         if (bb.k_2.a(outcome) != null) {
	            this.showDeleteFailure();
	         }
	      } else {
	         cc.z_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new FileFilterLambda(this, null), 3);
	      }
	   }
	}
