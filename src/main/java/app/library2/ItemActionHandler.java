package app.library2;

import androidx.fragment.app.d_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.t0_2;
import app.db.model.SongEntity;
import app.songmenu.QueueAdvance;
import app.songmenu.SongActionListener;
import app.songmenu.SongActions;
import app.songmenu.SongPropertiesTask;
import bb.x_2;
import cc.z_2;
import k1.y_2;
import pb.l_2;

/**
 * Maps a menu kind to one song action. Several kinds share an action: 1/7 edit, 2/8 share, 3/12
 * playlist, 4/14/default queue, 5/15 hide, 6/16 ringtone, 9/10 delete.
 */
public final class ItemActionHandler implements l_2 {
	public final int kind;

	public final SongActions presenter;

	public ItemActionHandler(SongActions presenter, int kind) {
		this.kind = kind;
		this.presenter = presenter;
	}

	/**
	 * The argument must be a SongEntity for every kind, or the cast throws. The result is always
	 * x_2.a.
	 */
	@Override
	public final Object h(Object o) {
		switch (this.kind) {
			// Kind 0 queues with QueueAdvance.Next, while kind 11 uses QueueAdvance.End.
			case 0: {
				SongEntity song = (SongEntity) o;
				SongActions actions = this.presenter;
				z_2.s(t0_2.e(actions.fragment.u()), null, null,
					new k0_2(actions, song, QueueAdvance.Next, null, 17), 3);
				break;
			}
			case 1: {
				SongEntity song = (SongEntity) o;
				this.presenter.editTags(song);
				break;
			}
			case 2: {
				SongEntity song = (SongEntity) o;
				this.presenter.shareSong(song);
				break;
			}
			case 3: {
				SongEntity song = (SongEntity) o;
				SongActions actions = this.presenter;
				y_2 fragment = actions.fragment;
				// The playlist sheet opens only when fragment.x() is true. Otherwise the tap does
				// nothing.
				if (fragment.x()) {
					d_2 activity = fragment.m();
					SongActionListener listener = new SongActionListener(actions, song);
					PlaylistSheets.showAddToPlaylist(activity, listener);
				}
				return x_2.a;
			}
			case 4: {
				SongEntity song = (SongEntity) o;
				this.presenter.addToQueue(song);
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
				this.presenter.shareSong(song);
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
				z_2.s(t0_2.e(actions.fragment.u()), null, null,
					new k0_2(actions, song, QueueAdvance.End, null, 17), 3);
				break;
			}
			case 12: {
				SongEntity song = (SongEntity) o;
				SongActions actions = this.presenter;
				y_2 fragment = actions.fragment;
				if (fragment.x()) {
					d_2 activity = fragment.m();
					SongActionListener listener = new SongActionListener(actions, song);
					PlaylistSheets.showAddToPlaylist(activity, listener);
				}
				return x_2.a;
			}
			case 13: {
				SongEntity song = (SongEntity) o;
				SongActions actions = this.presenter;
				z_2.s(t0_2.e(actions.fragment.u()), null, null, new SongPropertiesTask(song, actions, null), 3);
				break;
			}
			case 14: {
				SongEntity song = (SongEntity) o;
				this.presenter.addToQueue(song);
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
				this.presenter.addToQueue((SongEntity) o);
				break;
		}
		return x_2.a;
	}
}
