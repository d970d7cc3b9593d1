/*
 * Dispatches a one-argument call on the context number fixed at construction: each case casts the
 * argument and the receiver q to the types it expects, then makes one call on the receiver. Every
 * other context throws UnsupportedOperationException.
 */
package app.artist;

import app.ui.common.AppHelpers;

import kotlin.Unit;

import app.collection.AlbumCollectionItem;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import cc.d1_2;

import com.pelnotra.arcmusic.playback.MusicPlayService;
import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;

import app.library.LookupQuery;

import app.db.model.AlbumSummary;
import app.db.model.ArtistSummary;

import app.library2.AddSongToPlaylistBottomSheet;
import app.library2.AlbumEditViewModel;
import app.library2.EditAlbumTagsViewModel;
import app.library2.MediaItemUtils;
import app.library2.PlaylistItem;
import app.library2.PlaylistPickerListener;
import app.library2.ViewBindings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import l9.MediaItemRef;

import pb.Function1;

import app.menu.SelectionActionHandler;

import app.sync.MusicRepository2;

import kotlin.reflect.KProperty;

import app.songmenu.QueueAdvance;

/**
 * The contexts of ArtistDetailHandler that no caller builds, kept here as they were (out of the build,
 * README): 3 (a coroutine Job's completion reference, library code) and 5 (the service's favourite check;
 * the service reads favourites itself).
 */
final class ArtistDetailHandlerOtherKinds {
    /**
     * Picks the branch in invoke, so one instance always takes the same branch.
     */
    final int context;
    /**
     * Its type depends on context: a d1_2 for 3 and a MusicPlayService for 5. Any other type fails
     * with ClassCastException in invoke.
     */
    final Object q;

    ArtistDetailHandlerOtherKinds(int context, Object receiver) {
        this.context = context;
        this.q = receiver;
    }

    Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.context) {
            case 3:
                {
                    Throwable cause = (Throwable) p0;
                    ((d1_2) this.q).l(cause);
                    // Case 3 always returns Unit, so the call's own result is dropped.
                    return unit;
                }
            case 5:
                {
                    MediaItemRef item = (MediaItemRef) p0;
                    MusicPlayService service = (MusicPlayService) this.q;
                    int unusedInt = MusicPlayService.UNUSED_INT;
                    // The value of isFavorite is returned unchanged.
                    return service.isFavorite(item);
                }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
