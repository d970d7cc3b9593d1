/*
 * Handles two events from the folders tab, chosen by kind. Kind 0 takes a position, marks the host
 * fragment ready and launches an ActionLambda with that position in a lifecycle scope. Other kinds
 * take a FolderInfo and ask the parent HomeFragment to navigate to a FolderCollection for the
 * folder's path. Every call returns Unit.INSTANCE.
 */
package app.library2;

import androidx.lifecycle.LifecycleOwnerKt;
import app.artist.ActionLambda;
import app.collection.FolderCollection;
import app.db.model.FolderInfo;
import app.ui.common.AppHelpers;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.pelnotra.arcmusic.ui.home.HomeFragment;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function1;

public final class FolderEventHandler implements Function1 {
	public final int kind;

	public final FoldersTabFragment host;

	public FolderEventHandler(FoldersTabFragment host, int kind) {
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final Object invoke(Object o) {
		Unit unit = Unit.INSTANCE;
		HomeFragment homeFragment = null;
		FoldersTabFragment fragment = this.host;
		switch (this.kind) {
			case 0: {
				int position = (Integer) o;
				// isReady is set before the coroutine is launched, so it is already true when the
				// coroutine starts.
				fragment.isReady = true;
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.u()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionLambda(position, null, 5));
				return unit;
			}
			default: {
				FolderInfo folder = (FolderInfo) o;
				Fragment parent = fragment.getParentFragment();
				// instanceof is false for a null parent as well as for other parent types, so in
				// either case the tap is silently dropped.
				if (parent instanceof HomeFragment) {
					homeFragment = (HomeFragment) parent;
				}
				if (homeFragment != null) {
					AppHelpers.navigateToAction(homeFragment, new FolderCollection(folder.folderPath));
				}
				return unit;
			}
		}
	}
}
