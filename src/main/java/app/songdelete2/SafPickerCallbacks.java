/*
 * Holds both callbacks for the storage-access steps of DeleteSongsDialogFragment. onFragmentResult
 * handles the answer from the permission dialog: when confirmed, it opens the system directory
 * picker through the fragment's launcher; otherwise it calls showResult. onActivityResult handles
 * the picker's answer: an OK result with a tree Uri starts the DeleteFlowLambda coroutine with
 * that Uri. Each of the other paths calls showResult with the already deleted songs and true.
 */
package app.songdelete2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.AnalyticsLogger;
import app.qualedor.Backend;

import java.util.List;

public final class SafPickerCallbacks implements androidx.activity.result.ActivityResultCallback<ActivityResult>, androidx.fragment.app.FragmentResultListener {
	   public final DeleteSongsDialogFragment fragment;

	   public SafPickerCallbacks(DeleteSongsDialogFragment fragment) {
	      this.fragment = fragment;
	   }

	   @Override
	   public final void onActivityResult(ActivityResult obj) {
	      ActivityResult activityResult = (ActivityResult) obj;
	      Uri treeUri = null;
	      int resultCode = activityResult.getResultCode();
	      if (activityResult.getData() != null) {
	         treeUri = activityResult.getData().getData();
	      }
	      DeleteSongsDialogFragment songsDeleteDialog = this.fragment;
	      int resultOk = -1;
	      // A cancelled picker gives a non-OK code, and an OK with no data gives a null Uri;
	      // either one ends the flow through showResult.
	      if (resultCode == resultOk && treeUri != null) {
	         // Runs in the dialog fragment's lifecycle scope, so the deletion stops if that
	         // fragment is destroyed.
	         kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(songsDeleteDialog), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteFlowLambda(songsDeleteDialog, treeUri, null));
	      } else {
	         songsDeleteDialog.showResult(songsDeleteDialog.getDeletedSongs(), true);
	      }
	   }

	   @Override
	   public final void onFragmentResult(String requestKey, Bundle bundle) {
	      Object outcome;
	      DeleteSongsDialogFragment songsDeleteDialog = this.fragment;
	      if (bundle.getBoolean("confirmed")) {
	         try {
	            androidx.activity.result.ActivityResultLauncher permissionLauncher = songsDeleteDialog.permissionLauncher;
	            // The tree intent lets the user choose a directory; the extra asks the picker to
	            // show advanced storage roots.
	            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
	            intent.addFlags(1);
	            intent.addFlags(2);
	            intent.addFlags(64);
	            intent.addFlags(128);
	            intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
	            permissionLauncher.launch(intent);
	            outcome = kotlin.Unit.INSTANCE;
	         } catch (Throwable th) {
	            outcome = kotlin.ResultKt.createFailure(th);
	         }
	         // A launch failure, such as no activity handling the intent, is logged and ends the
	         // flow; a successful launch returns and waits for onActivityResult.
	         Throwable exception = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
	         if (exception != null) {
	            AnalyticsLogger.recordExceptionDefaults(exception, "AM-MusicDelete", null, new Backend(13), 4);
	            songsDeleteDialog.showResult(songsDeleteDialog.getDeletedSongs(), true);
	            return;
	         }
	         return;
	      }
	      songsDeleteDialog.showResult(songsDeleteDialog.getDeletedSongs(), true);
	   }
	}
