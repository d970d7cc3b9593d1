/*
 * Turns a callback argument into a UI action on the target fragment, chosen by the fixed kind.
 * Kinds 0, 3, 4 and 5 launch a MediaActionCoroutine with an album, artist, folder or summary
 * entry, each with its own trailing number. Kind 1 shows an album cover and kind 2 opens the tag
 * editor for the album's id. Any other kind navigates with a MusicCollection. Every call returns
 * Unit.INSTANCE.
 */
package app.library2;

import androidx.lifecycle.LifecycleOwnerKt;
import app.artist.MediaActionCoroutine;
import app.collection.MusicCollection;
import app.datastore.AppUtils;
import app.db.model.AlbumSummary;
import app.db.model.ArtistSummary;
import app.db.model.FolderInfo;
import app.ui.common.AppHelpers;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1 {
	/**
	 * Chosen at construction and never changed, so one instance always performs the same action;
	 * it also fixes which argument type invoke casts to.
	 */
	public final int kind;

	public final Fragment target;

	public ActionDispatcher(
		int kind,
		Fragment target
	) {
		super();
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object o) {
		switch (this.kind) {
			case 0: {
				AlbumSummary album = (AlbumSummary) o;
				Fragment host = this.target;
				// The coroutine runs in the view lifecycle scope, so it is cancelled when the
				// fragment's view is destroyed. getViewLifecycleOwner throws if the fragment has
				// no view when this runs.
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaActionCoroutine(host, album, null, 8));
				break;
			}
			case 1: {
				AlbumSummary album = (AlbumSummary) o;
				// Kinds 1 and 2 run synchronously on the caller's thread; no coroutine is
				// launched.
				PlaylistSheets.showAlbumCover(this.target, album);
				break;
			}
			case 2: {
				AlbumSummary album = (AlbumSummary) o;
				long albumId = album.album.id;
				AppUtils.showEditAlbumTagsDialog(this.target, albumId);
				break;
			}
			case 3: {
				ArtistSummary artist = (ArtistSummary) o;
				Fragment host = this.target;
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaActionCoroutine(host, artist, null, 10));
				break;
			}
			case 4: {
				FolderInfo folder = (FolderInfo) o;
				Fragment host = this.target;
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaActionCoroutine(host, folder, null, 12));
				break;
			}
			case 5: {
				SummaryEntry entry = (SummaryEntry) o;
				Fragment host = this.target;
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaActionCoroutine(host, entry, null, 16));
				break;
			}
			// Reached for every kind outside 0 to 5, so the argument must be a MusicCollection or
			// the cast throws.
			default: {
				MusicCollection collection = (MusicCollection) o;
				AppHelpers.navigateToAction(this.target, collection);
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
