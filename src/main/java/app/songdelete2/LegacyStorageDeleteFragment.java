/*
 * Deletes the targets, and on API level 28 and below it first makes sure the
 * write-external-storage permission is granted. When the permission is already held, or on newer
 * levels, the FileFilterLambda coroutine runs at once.
 */
package app.songdelete2;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.LifecycleOwnerKt;

import app.callback.CallbackAdapter;

public final class LegacyStorageDeleteFragment extends AbstractSafDeleteFragment {
	   /**
	    * registerForActivityResult has to run while the fragment is being created, which is why
	    * the launcher is a field initializer.
	    */
	   public final androidx.activity.result.ActivityResultLauncher permissionLauncher = this.registerForActivityResult(
	      new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new CallbackAdapter(10, this)
	   );

	   @Override
	   public final void startDeletion() {
	      Context context = this.getContext();
	      // Without a context the permission cannot be checked, so the fragment just removes
	      // itself, with no toast.
	      if (context == null) {
	         this.removeSelf();
	      } else if (Build.VERSION.SDK_INT <= 28
	            && androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
	         // Storage permission is requested first; its result callback continues the deletion.
	         Object outcome;
	         // A throw from launching the request is caught and shown as the usual failure toast,
	         // followed by removal.
	         try {
	            this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
	            outcome = kotlin.Unit.INSTANCE;
	         } catch (Throwable error) {
	            outcome = kotlin.ResultKt.createFailure(error);
	         }

	         if (outcome instanceof kotlin.Result.Failure) {
	            this.showDeleteFailure();
	         }
	      } else {
	         this.deleteFiles();
	      }
	   }

	   /** Deletes the files now; the ones that remain go to the storage-access fallback. */
	   public final void deleteFiles() {
	      // Runs in the lifecycle scope, so it is cancelled if the fragment is destroyed.
	      kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FileFilterLambda(this, null));
	   }
	}
