package app.library2;

import androidx.lifecycle.t0_2;
import app.artist.MediaActionCoroutine;
import app.collection.MusicCollection;
import app.datastore.AppUtils;
import app.db.model.AlbumSummary;
import app.db.model.ArtistSummary;
import app.db.model.FolderInfo;
import app.ui.common.AppHelpers;
import bb.x_2;
import cc.z_2;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function1;

/**
 * Each kind expects its own payload: 0–2 AlbumSummary, 3 ArtistSummary, 4 FolderInfo, 5
 * SummaryEntry, other kinds MusicCollection. A mismatched payload throws ClassCastException.
 */
public final class ActionDispatcher implements l_2 {
	public final int kind;

	public final y_2 target;

	public ActionDispatcher(
		int kind,
		y_2 target
	) {
		super();
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object h(Object o) {
		switch (this.kind) {
			case 0: {
				// The last MediaActionCoroutine argument differs per payload type (8, 10, 12, 16),
				// so a new case should not reuse one blindly.
				AlbumSummary album = (AlbumSummary) o;
				y_2 host = this.target;
				z_2.s(t0_2.e(host.u()), null, null, new MediaActionCoroutine(host, album, null, 8), 3);
				break;
			}
			case 1: {
				AlbumSummary album = (AlbumSummary) o;
				PlaylistSheets.showAlbumCover(this.target, album);
				break;
			}
			case 2: {
				AlbumSummary album = (AlbumSummary) o;
				// Only the album id is passed, not the summary object.
				long albumId = album.album.id;
				AppUtils.showEditAlbumTagsDialog(this.target, albumId);
				break;
			}
			case 3: {
				ArtistSummary artist = (ArtistSummary) o;
				y_2 host = this.target;
				z_2.s(t0_2.e(host.u()), null, null, new MediaActionCoroutine(host, artist, null, 10), 3);
				break;
			}
			case 4: {
				FolderInfo folder = (FolderInfo) o;
				y_2 host = this.target;
				z_2.s(t0_2.e(host.u()), null, null, new MediaActionCoroutine(host, folder, null, 12), 3);
				break;
			}
			case 5: {
				SummaryEntry entry = (SummaryEntry) o;
				y_2 host = this.target;
				z_2.s(t0_2.e(host.u()), null, null, new MediaActionCoroutine(host, entry, null, 16), 3);
				break;
			}
			default: {
				MusicCollection collection = (MusicCollection) o;
				AppHelpers.navigateToAction(this.target, collection);
				break;
			}
		}
		return x_2.a;
	}
}
