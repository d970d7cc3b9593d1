/*
 * Adapts many single-argument callbacks onto one function object. The context number fixed at
 * construction decides how the argument is cast and which object, cast from q, receives it.
 * Branches cover album and artist navigation or menus, flows built from ids, set membership, a
 * playlist pick, song selection actions and text edits for album fields. Contexts 7 and 13, 8 and
 * 14, 9 and 15, 10 and 16, and 11 and 17 run identical code. A branch given the wrong argument or
 * receiver type throws ClassCastException.
 */
package app.artist;

import app.ui.common.AppHelpers;

import kotlin.Unit;

import app.collection.AlbumCollectionItem;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;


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


import pb.Function1;

import app.menu.SelectionActionHandler;

import app.sync.MusicRepository2;

import kotlin.reflect.KProperty;

import app.songmenu.QueueAdvance;

public final class ArtistDetailHandler extends qb.i_2 implements Function1 {
    public final int context;

    /**
     * The first seven arguments go unchanged to the superclass constructor. Only context is kept
     * here, and invoke reads it.
     */
    public ArtistDetailHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant, int context) {
        super(arity, receiver, owner, name, signature, flags, variant);
        this.context = context;
    }

    @Override
    public final Object invoke(Object p0) {
        // Branches 7, 13 and the default pass Next; branches 8 and 14 pass End. Contexts 3 and 5 sit in
        // ArtistDetailHandlerOtherKinds (kept out): no caller builds them; they take the default here.
        QueueAdvance newPosition = QueueAdvance.End;
        QueueAdvance newPosition2 = QueueAdvance.Next;
        Unit unit = Unit.INSTANCE;
        // Each branch ends in its own return, so no case falls through to the next.
        switch (this.context) {
            case 0:
                {
                    AlbumSummary album = (AlbumSummary) p0;
                    ArtistDetailFragment receiver = (ArtistDetailFragment) this.q;
                    KProperty[] kPropertyArr = ArtistDetailFragment.delegatedProperties;
                    // Navigates using just the id of the summary's nested album.
                    AppHelpers.navigateToAction(receiver, new AlbumCollectionItem(album.album.id));
                    return unit;
                }
            case 1:
                {
                    Iterable ids = (Collection) p0;
                    ArrayList destination = new ArrayList<>();
                    for (Object element : ids) {
                        // Keeps only positive ids, so 0 and negative ids never reach the query.
                        if (((Number) element).longValue() > 0L) {
                            destination.add(element);
                        }
                    }
                    // toMutableSet drops repeats and keeps first-seen order: [3, 0, 3, -1, 7]
                    // filters to [3, 3, 7] and becomes [3, 7].
                    List items = CollectionsKt.toList(CollectionsKt.toMutableSet(destination));
                    // An empty list yields a flow that emits one empty list without touching
                    // videosFlow. Otherwise transformLatest restarts the PlayerController block on
                    // each videosFlow value and cancels the previous run.
                    return items.isEmpty() ? kotlinx.coroutines.flow.FlowKt.flowOf(EmptyList.INSTANCE) : kotlinx.coroutines.flow.FlowKt.transformLatest(MusicRepository2.videosFlow, new PlayerController(null, items, 7));
                }
            case 2:
                {
                    Collection ids = (Collection) p0;
                    // Copies the ids into a fresh ArrayList, so the repository gets a list the
                    // caller cannot change afterwards.
                    return app.sync.LibraryRepository.INSTANCE.observeAlbumArtwork(new ArrayList<>(ids));
                }
            case 4:
                {
                    // Accepts any Number, so an Integer argument is widened to long before the
                    // lookup.
                    long id = ((Number) p0).longValue();
                    // The id is boxed back as a Long, so the set matches only Long elements: an
                    // Integer 5 in the set would not equal Long 5.
                    return ((Set) this.q).contains(id);
                }
            case 6:
                {
                    PlaylistItem playlist = (PlaylistItem) p0;
                    AddSongToPlaylistBottomSheet receiver3 = (AddSongToPlaylistBottomSheet) this.q;
                    // Forwards the chosen playlist only when a listener is set, but still
                    // dismisses without one.
                    PlaylistPickerListener selectionListener = receiver3.selection;
                    if (selectionListener != null) {
                        selectionListener.onItemSelected(playlist);
                    }
                    // Dismisses only while the sheet is still added, so a pick arriving after the
                    // sheet left its fragment manager does nothing more.
                    if (receiver3.isAdded()) {
                        receiver3.dismiss();
                    }
                    return unit;
                }
            case 7:
                {
                    List songs = (List) p0;
                    ((SelectionActionHandler) this.q).playSongs(songs, newPosition2);
                    return unit;
                }
            case 8:
                {
                    List songs = (List) p0;
                    ((SelectionActionHandler) this.q).playSongs(songs, newPosition);
                    return unit;
                }
            case 9:
                {
                    List songs = (List) p0;
                    ((SelectionActionHandler) this.q).addToPlaylist(songs);
                    return unit;
                }
            case 10:
                {
                    List songs = (List) p0;
                    ((SelectionActionHandler) this.q).shareSongs(songs);
                    return unit;
                }
            case 11:
                {
                    List songs = (List) p0;
                    ((SelectionActionHandler) this.q).confirmDelete(songs);
                    return unit;
                }
            case 12:
                {
                    AlbumSummary album = (AlbumSummary) p0;
                    // Casts the stored object to Fragment, so the album menu is shown from
                    // whatever fragment was given as receiver.
                    ViewBindings.showAlbumActionMenu((androidx.fragment.app.Fragment) this.q, album);
                    return unit;
                }
            case 13:
                {
                    List songs = (List) p0;
                    ((SelectionActionHandler) this.q).playSongs(songs, newPosition2);
                    return unit;
                }
            case 14:
                {
                    List songs = (List) p0;
                    ((SelectionActionHandler) this.q).playSongs(songs, newPosition);
                    return unit;
                }
            case 15:
                {
                    List songs = (List) p0;
                    ((SelectionActionHandler) this.q).addToPlaylist(songs);
                    return unit;
                }
            case 16:
                {
                    List songs = (List) p0;
                    ((SelectionActionHandler) this.q).shareSongs(songs);
                    return unit;
                }
            case 17:
                {
                    List songs = (List) p0;
                    ((SelectionActionHandler) this.q).confirmDelete(songs);
                    return unit;
                }
            case 18:
                {
                    ArtistSummary selectedArtist = (ArtistSummary) p0;
                    MediaItemUtils.showArtistActionMenu((androidx.fragment.app.Fragment) this.q, selectedArtist);
                    return unit;
                }
            case 19:
                {
                    // Passes a method reference to the LookupQuery's invoke, so updateEditState
                    // receives a function rather than the query object. Contexts 19 to 21 differ
                    // only in the number given to LookupQuery.
                    String value = (String) p0;
                    ((AlbumEditViewModel) this.q).updateEditState(new LookupQuery(3, value)::invoke);
                    return unit;
                }
            case 20:
                {
                    String value = (String) p0;
                    ((AlbumEditViewModel) this.q).updateEditState(new LookupQuery(4, value)::invoke);
                    return unit;
                }
            case 21:
                {
                    String value = (String) p0;
                    ((AlbumEditViewModel) this.q).updateEditState(new LookupQuery(5, value)::invoke);
                    return unit;
                }
            case 22:
                {
                    // The tag edits hand the LookupQuery object itself to update, unlike contexts
                    // 19 to 21. Contexts 22 to 28 each pass a different first number with the
                    // typed value.
                    String value = (String) p0;
                    ((EditAlbumTagsViewModel) this.q).update(new LookupQuery(9, value));
                    return unit;
                }
            case 23:
                {
                    String value = (String) p0;
                    ((EditAlbumTagsViewModel) this.q).update(new LookupQuery(8, value));
                    return unit;
                }
            case 24:
                {
                    String value = (String) p0;
                    ((EditAlbumTagsViewModel) this.q).update(new LookupQuery(12, value));
                    return unit;
                }
            case 25:
                {
                    String value = (String) p0;
                    ((EditAlbumTagsViewModel) this.q).update(new LookupQuery(10, value));
                    return unit;
                }
            case 26:
                {
                    String value = (String) p0;
                    ((EditAlbumTagsViewModel) this.q).update(new LookupQuery(6, value));
                    return unit;
                }
            case 27:
                {
                    String value = (String) p0;
                    ((EditAlbumTagsViewModel) this.q).update(new LookupQuery(7, value));
                    return unit;
                }
            case 28:
                {
                    String value = (String) p0;
                    ((EditAlbumTagsViewModel) this.q).update(new LookupQuery(11, value));
                    return unit;
                }
            default:
                {
                    // Casts the argument as a song list and the receiver as
                    // SelectionActionHandler, so a context without its own case throws if built
                    // around another receiver type.
                    List songs8 = (List) p0;
                    ((SelectionActionHandler) this.q).playSongs(songs8, newPosition2);
                    return unit;
                }
        }
    }
}
