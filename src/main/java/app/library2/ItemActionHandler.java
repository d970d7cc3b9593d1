/*
 * Runs one song action through the shared SongActions presenter, chosen by kind. Plain actions are
 * direct presenter calls. The queue actions and song properties run as coroutines in the
 * fragment's view lifecycle scope. The add-to-playlist kinds open a sheet through the fragment's
 * child FragmentManager, with a listener bound to the presenter and song. Apart from the error
 * thrown by a failed cast, every path returns Unit.INSTANCE.
 */
package app.library2;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.LifecycleOwnerKt;
import app.db.model.SongEntity;
import app.songmenu.QueueAdvance;
import app.songmenu.SongActionListener;
import app.songmenu.SongActions;
import app.songmenu.SongPropertiesTask;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function1;

/**
 * Maps a menu kind to one song action. Several kinds share an action: 1/7 edit, 2/8 favorite, 3/12
 * playlist, 4/14/default share, 5/15 hide, 6/16 ringtone, 9/10 delete.
 */
public final class ItemActionHandler implements Function1 {
	public final int kind;

	/**
	 * Supplies both the song operations and the fragment whose lifecycle and child FragmentManager
	 * the actions use.
	 */
	public final SongActions presenter;

	public ItemActionHandler(SongActions presenter, int kind) {
		this.kind = kind;
		this.presenter = presenter;
	}

	/**
	 * The argument must be a SongEntity for every kind, or the cast throws. The result is always
	 * Unit.INSTANCE.
	 */
	@Override
	public final Object invoke(Object o) {
		switch (this.kind) {
			case 0: {
				SongEntity song = (SongEntity) o;
				SongActions actions = this.presenter;
				// Kind 0 uses QueueAdvance.Next and kind 11 uses QueueAdvance.End; the rest of the
				// launch is the same. getViewLifecycleOwner throws if the fragment has no view at
				// this moment.
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(actions.fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
					(kotlin.jvm.functions.Function2) new k0_2(actions, song, QueueAdvance.Next, null, 17));
				break;
			}
			case 1: {
				SongEntity song = (SongEntity) o;
				this.presenter.editTags(song);
				break;
			}
			case 2: {
				SongEntity song = (SongEntity) o;
				this.presenter.toggleFavorite(song);
				break;
			}
			case 3: {
				SongEntity song = (SongEntity) o;
				SongActions actions = this.presenter;
				Fragment fragment = actions.fragment;
				// The playlist sheet opens only when fragment.isAdded() is true. Otherwise the tap does
				// nothing.
				if (fragment.isAdded()) {
					FragmentManager activity = fragment.getChildFragmentManager();
					SongActionListener listener = new SongActionListener(actions, song);
					PlaylistSheets.showAddToPlaylist(activity, listener);
				}
				// This returns early, but the value is the same Unit.INSTANCE that the break path
				// returns.
				return Unit.INSTANCE;
			}
			case 4: {
				SongEntity song = (SongEntity) o;
				this.presenter.shareSong(song);
				break;
			}
			case 5: {
				SongEntity song = (SongEntity) o;
				this.presenter.showHideConfirm(song);
				break;
			}
			case 6: {
				SongEntity song = (SongEntity) o;
				this.presenter.setRingtone(song);
				break;
			}
			case 7: {
				SongEntity song = (SongEntity) o;
				this.presenter.editTags(song);
				break;
			}
			case 8: {
				SongEntity song = (SongEntity) o;
				this.presenter.toggleFavorite(song);
				break;
			}
			case 9: {
				SongEntity song = (SongEntity) o;
				this.presenter.showDeleteDialog(song);
				break;
			}
			case 10: {
				SongEntity song = (SongEntity) o;
				this.presenter.showDeleteDialog(song);
				break;
			}
			case 11: {
				SongEntity song = (SongEntity) o;
				SongActions actions = this.presenter;
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(actions.fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
					(kotlin.jvm.functions.Function2) new k0_2(actions, song, QueueAdvance.End, null, 17));
				break;
			}
			case 12: {
				SongEntity song = (SongEntity) o;
				SongActions actions = this.presenter;
				Fragment fragment = actions.fragment;
				if (fragment.isAdded()) {
					FragmentManager activity = fragment.getChildFragmentManager();
					SongActionListener listener = new SongActionListener(actions, song);
					PlaylistSheets.showAddToPlaylist(activity, listener);
				}
				return Unit.INSTANCE;
			}
			case 13: {
				SongEntity song = (SongEntity) o;
				SongActions actions = this.presenter;
				// Kind 13 shows song properties; it is the only kind that launches a
				// SongPropertiesTask.
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(actions.fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SongPropertiesTask(song, actions, null));
				break;
			}
			case 14: {
				SongEntity song = (SongEntity) o;
				this.presenter.shareSong(song);
				break;
			}
			case 15: {
				SongEntity song = (SongEntity) o;
				this.presenter.showHideConfirm(song);
				break;
			}
			case 16: {
				SongEntity song = (SongEntity) o;
				this.presenter.setRingtone(song);
				break;
			}
			default:
				this.presenter.shareSong((SongEntity) o);
				break;
		}
		return Unit.INSTANCE;
	}
}
