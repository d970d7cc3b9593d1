/*
 * Converts one input into a follow-up value and passes it to the wrapped next function, chosen by
 * kind. Kinds 0 and 1 turn a song's album or artist id into a collection item, forwarding nothing
 * when the id is missing. Kinds 2 and 3 wrap an exception in PersistenceFailed. Other kinds reduce
 * an exception to a MusicResult. The result of next is discarded, and Unit.INSTANCE is always
 * returned.
 */
package app.library2;

import app.analytics.MusicResult;
import app.collection.AlbumCollectionItem;
import app.collection.ArtistCollectionItem;
import app.db.model.SongEntity;
import app.playback3.PersistenceFailed;
import app.player.PlayerStateException2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultErrorMapper implements Function1 {
	public final int kind;

	public final Function1 next;

	public ResultErrorMapper(Function1 next, int kind) {
		this.kind = kind;
		this.next = next;
	}

	@Override
	public final Object invoke(Object o) {
		switch (this.kind) {
			case 0: {
				SongEntity song = (SongEntity) o;
				Number albumId = song.albumEntityId;
				if (albumId != null) {
					// Ids of zero or below count as missing. For example, an album id of 0
					// forwards nothing, while 42 forwards AlbumCollectionItem(42).
					if (albumId.longValue() <= 0L) {
						albumId = null;
					}
					if (albumId != null) {
						long id = albumId.longValue();
						AlbumCollectionItem album = new AlbumCollectionItem(id);
						this.next.invoke(album);
					}
				}
				return Unit.INSTANCE;
			}
			case 1: {
				SongEntity song = (SongEntity) o;
				Number artistId = song.artistEntityId;
				if (artistId != null) {
					// This uses the same rule as the album case: a null or non-positive artist id
					// means next is never called.
					if (artistId.longValue() <= 0L) {
						artistId = null;
					}
					if (artistId != null) {
						long id = artistId.longValue();
						ArtistCollectionItem artist = new ArtistCollectionItem(id);
						this.next.invoke(artist);
					}
				}
				return Unit.INSTANCE;
			}
			case 2: {
				Exception e = (Exception) o;
				PersistenceFailed failed = new PersistenceFailed(e);
				this.next.invoke(failed);
				break;
			}
			case 3: {
				Exception e = (Exception) o;
				PersistenceFailed failed = new PersistenceFailed(e);
				this.next.invoke(failed);
				break;
			}
			default: {
				Exception e = (Exception) o;
				// PlayerStateException2 maps to MusicNotExist, and every other exception,
				// including its unrelated types, maps to MusicFail.
				MusicResult result = e instanceof PlayerStateException2 ? MusicResult.MusicNotExist : MusicResult.MusicFail;
				this.next.invoke(result);
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
