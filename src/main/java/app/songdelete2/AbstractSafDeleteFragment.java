/*
 * Deletes a list of song targets once and then removes itself from its parent. On the first resume
 * of a fresh instance, an empty target list fails at once with a toast; otherwise the subclass's
 * startDeletion runs. startDelete either launches a coroutine job on the targets directly or, when
 * some targets need the storage-access route, adds a child dialog fragment that carries both lists
 * in its arguments. A child result keyed "song_delete_saf_result" is listened for from onCreate
 * on. A recreated instance removes itself instead of resuming work.
 */
package app.songdelete2;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.AnalyticsLogger;
import app.callback.CallbackAdapter;
import app.coroutines.AppGlobals;
import app.qualedor.Backend;
import app.library2.SongUtils;
import app.lyrics.LyricsSaveJob;
import app.search.LazyProviderFactory;
import app.util2.ToastUtils;

import com.pelnotra.arcmusic.R;

import java.util.List;

public abstract class AbstractSafDeleteFragment extends androidx.fragment.app.Fragment {
	   /**
	    * The target list is computed on the first getTargets call and cached by kotlin.Lazy after
	    * that.
	    */
	   public final kotlin.Lazy targets = kotlin.LazyKt.lazy(new LazyProviderFactory(19, this));
	   /**
	    * Set on the first resume so that later resumes of the same instance never start deletion a
	    * second time.
	    */
	   public boolean started;
	   /**
	    * True when onCreate got saved state; such an instance never starts deletion.
	    */
	   public boolean restored;

	   @Override
	   public final void onCreate(Bundle savedState) {
	      super.onCreate(savedState);
	      // Registered with this fragment as lifecycle owner, so the listener is dropped when the
	      // fragment is destroyed; child fragments post their results here.
	      this.getChildFragmentManager()
	         .setFragmentResultListener("song_delete_saf_result", this, new CallbackAdapter(9, this));
	      boolean wasRestored;
	      if (savedState != null) {
	         wasRestored = true;
	      } else {
	         wasRestored = false;
	      }

	      this.restored = wasRestored;
	      // A recreated instance does not continue the deletion; it takes itself out of the parent
	      // fragment manager.
	      if (wasRestored) {
	         this.removeSelf();
	      }
	   }

	   @Override
	   public final void onResume() {
	      super.onResume();
	      // Deletion starts only on the first resume of a fresh instance.
	      if (!this.restored) {
	         if (!this.started) {
	            this.started = true;
	            // An empty target list counts as failure: it shows the toast and removes the
	            // fragment.
	            if (this.getTargets().isEmpty()) {
	               this.showDeleteFailure();
	               return;
	            }
	            this.startDeletion();
	         }
	      }
	   }

	   /**
	    * Runs the job in the lifecycle scope, so it is cancelled when the fragment is destroyed;
	    * afterSaf is passed unchanged to the job.
	    */
	   public final void deleteTargets(List targets, boolean afterSaf) {
	      if (targets.isEmpty()) {
	         this.showDeleteFailure();
	      } else {
	         kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LyricsSaveJob(targets, this, afterSaf, null, 2));
	      }
	   }

	   /**
	    * isAdded guards getParentFragmentManager, which throws for a detached fragment;
	    * commitAllowingStateLoss lets removal run even after state has been saved.
	    */
	   public final void removeSelf() {
	      if (this.isAdded()) {
	         FragmentManager manager = this.getParentFragmentManager();
	         androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
	         transaction.remove(this);
	         transaction.commitAllowingStateLoss();
	      }
	   }

	   public abstract void startDeletion();

	   public final List getTargets() {
	      return (List)this.targets.getValue();
	   }

	   /**
	    * The text comes from the application context, so the toast works even while this fragment
	    * is detaching.
	    */
	   public final void showDeleteFailure() {
	      CharSequence message = AppGlobals.getAppContext().getText(R.string.delete_failed);
	      ToastUtils.showToast(message);
	      this.removeSelf();
	   }

	   /**
	    * With no storage-access targets, deletion runs directly with afterSaf false; otherwise the
	    * dialog flow is added under a fixed tag.
	    */
	   public static final void startDelete(AbstractSafDeleteFragment fragment, List targets, List safTargets) {
	      if (safTargets.isEmpty()) {
	         fragment.deleteTargets(targets, false);
	      } else {
	         FragmentManager manager = fragment.getChildFragmentManager();
	         // Only one flow may exist under the tag. A duplicate is reported with both list
	         // sizes, for example deletedCount=3 and safFallbackCount=2, and nothing else happens.
	         if (manager.findFragmentByTag("song_delete_saf_flow") != null) {
	            AnalyticsLogger.recordException(
	               new IllegalStateException("Song SAF delete flow already exists"),
	               "AM-MusicDelete",
	               kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair("deletedCount", targets.size()), new kotlin.Pair("safFallbackCount", safTargets.size())}),
	               new Backend(11)
	            );
	         } else {
	            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
	            androidx.fragment.app.Fragment flowFragment = new DeleteSongsDialogFragment();
	            Bundle arguments = new Bundle();
	            // Each list goes into its own nested bundle under the keys SafBundleSupplier reads
	            // back; the failure flag starts false.
	            Bundle previousBundle = new Bundle();
	            SongUtils.putSongs(previousBundle, targets);
	            arguments.putBundle("saf_previous_deleted_targets", previousBundle);
	            Bundle safBundle = new Bundle();
	            SongUtils.putSongs(safBundle, safTargets);
	            arguments.putBundle("saf_targets", safBundle);
	            arguments.putBoolean("saf_had_failure", false);
	            flowFragment.setArguments(arguments);
	            transaction.add(flowFragment, "song_delete_saf_flow");
	            transaction.commitAllowingStateLoss();
	         }
	      }
	   }
	}
