/*
 * Backs a multi-select screen over one kind of library collection. The constructor reads the
 * collection kind, an optional preselected id and a required anchor position from
 * SavedStateHandle, and picks a matching action provider. It then feeds the item list and the
 * selected-id set into one combined state flow and starts a loading task. Methods such as
 * getSelectedItems match the current ids against the current items each time they are called.
 */
package app.menu;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.artist.TransformFlow;

import app.checks.ArgumentErrors;

import app.coroutines.SuspendTask;

import app.db.model.PlaylistType;

import app.errors.BranchErrors;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow.SharingPolicy;
import kotlinx.coroutines.flow.StateFlow;
import app.flow.StateFlowFactory;

import app.collection.MusicCollection;
import app.library2.PlaylistSummaryEntry;
import app.library2.SummaryEntry;

import app.playback4.MediaController;

import kotlin.Result.Failure;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import cb.SetsKt;

import app.coroutines.BuildersKt;

import com.bumptech.glide.c_2;

import com.google.android.gms.internal.measurement.d5_2;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SelectionViewModel extends ViewModel {
    // Configuration Arguments
    public final d5_2 selectionType;
    /**
     * Null when the argument is absent or blank; otherwise it is the one id selected at start.
     */
    public final String initialSelectedId;
    /**
     * Required argument; construction fails without it.
     */
    public final int initialAnchorTopPx;
    /**
     * Action provider chosen from selectionType, one per collection kind.
     */
    public final app.menu.MusicCollection selectionStrategy;

    // State
    public final MutableStateFlow selectedItems;
    /**
     * Ids of the selected rows as strings, in insertion order.
     */
    public final MutableStateFlow selectedIds;
    /**
     * Combined view of items and selected ids. It holds an empty MediaListResult until the
     * combination first emits.
     */
    public final StateFlow selectedItemsFlow;

    public SelectionViewModel(SavedStateHandle savedStateHandle) {
        savedStateHandle.getClass();

        // 1. Parse Selection Type; a missing or unknown value falls back to playlists
        String typeArg = (String) savedStateHandle.get("music_selection_type");
        d5_2 parsedType = null;
        if (typeArg != null) {
            Object parseResult;
            try {
                // Enum valueOf throws on an unknown name. The throwable is kept as a Failure and
                // the result treated as null, so a value such as XYZ falls back to playlists
                // instead of failing.
                parseResult = Handler2.valueOf(typeArg);
            } catch (Throwable th) {
                parseResult = new Failure(th);
            }
            Handler2 parsed = (Handler2) (parseResult instanceof Failure ? null : parseResult);
            if (parsed != null) {
                switch (parsed.ordinal()) {
                    case 0: parsedType = HomePlaylistsCollection.INSTANCE; break;
                    case 1: parsedType = HomeFoldersCollection.INSTANCE; break;
                    case 2: parsedType = HomeAlbumsCollection.INSTANCE; break;
                    case 3: parsedType = HomeArtistsCollection.INSTANCE; break;
                    case 4:
                        // The songs case also needs a collection from saved state; when c_2.k
                        // returns null, parsedType stays null and the playlists default applies.
                        MusicCollection collection = c_2.k(savedStateHandle);
                        if (collection != null) {
                            parsedType = new SongsCollectionSource(collection);
                        }
                        break;
                    default:
                        BranchErrors.noMatch();
                        throw null;
                }
            }
        }
        this.selectionType = parsedType != null ? parsedType : HomePlaylistsCollection.INSTANCE;

        // 2. Read the initial selection and anchor arguments
        String rawId = (String) savedStateHandle.get("music_selection_initial_selected_id");
        // isBlank treats whitespace-only text as absent, so a value of two spaces gives null.
        this.initialSelectedId = (rawId != null && !kotlin.text.StringsKt.isBlank(rawId)) ? rawId : null;

        Object anchorObj = savedStateHandle.get("music_selection_initial_anchor_top_in_window_px");
        if (anchorObj != null) {
            // Any Number is accepted and truncated to int; for example, a Long 240 and a Float
            // 240.7 both give 240.
            this.initialAnchorTopPx = ((Number)anchorObj).intValue();
        } else {
            ArgumentErrors.missing("Missing required argument music_selection_initial_anchor_top_in_window_px");
            throw null;
        }

        // 3. Initialize Strategy
        if (this.selectionType.equals(HomePlaylistsCollection.INSTANCE)) this.selectionStrategy = PlaylistActionProvider.INSTANCE;
        else if (this.selectionType.equals(HomeFoldersCollection.INSTANCE)) this.selectionStrategy = FolderActionProvider.INSTANCE;
        else if (this.selectionType.equals(HomeAlbumsCollection.INSTANCE)) this.selectionStrategy = AlbumActionProvider.INSTANCE;
        else if (this.selectionType.equals(HomeArtistsCollection.INSTANCE)) this.selectionStrategy = ArtistActionProvider.INSTANCE;
        else if (this.selectionType instanceof SongsCollectionSource) this.selectionStrategy = new MediaController((SongsCollectionSource) this.selectionType);
        else {
            // Not reached by the values assigned above, since selectionType is always one of the
            // four singletons or a SongsCollectionSource.
            BranchErrors.noMatch();
            throw null;
        }

        // 4. Initialize State
        EmptyList emptyList = EmptyList.INSTANCE;
        this.selectedItems = StateFlowFactory.createState(emptyList);

        Set<String> initialIds;
        if (this.initialSelectedId != null) {
            String[] idsArray = new String[]{this.initialSelectedId};
            // A preselected id seeds the set with exactly one element, sized with mapCapacity(1).
            initialIds = new LinkedHashSet(MapsKt.mapCapacity(1));
            CollectionsKt.addAll(initialIds, idsArray);
        } else {
            initialIds = new LinkedHashSet();
        }
        this.selectedIds = StateFlowFactory.createState(initialIds);

        // 5. Combine items and selected ids into one shared state
        SelectionLambda mapper = new SelectionLambda(this, null, 0);
        // Both state flows feed TransformFlow through SelectionLambda. stateIn shares the result
        // in the view model's scope, with an empty MediaListResult as its value before the first
        // emission.
        this.selectedItemsFlow = StateFlowFactory.stateIn(
            new TransformFlow(this.selectedItems, this.selectedIds, mapper, 2),
            ViewModelKt.getViewModelScope(this),
            new SharingPolicy(5000L, Long.MAX_VALUE),
            new MediaListResult(emptyList, 0, false, emptyList, emptyList)
        );

        // 6. Load Items
        BuildersKt.launch(
            ViewModelKt.getViewModelScope(this), null, null, new SuspendTask(this, null, 18), 3
        );
    }

    // Returns the items whose ids are selected, in the order of the selected ids
    public static List filterByIds(List items, Set selectedIds) {
        // Empty items or an empty selection return the shared EmptyList at once.
        if (items.isEmpty() || selectedIds.isEmpty()) return EmptyList.INSTANCE;

        // The map capacity is mapCapacity of the item count, with a floor of 16; for example, 100
        // items give 134.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // Items are keyed by id, so if two items share an id the later one wins.
        Map itemsById = new LinkedHashMap(capacity);
        for (Object obj : items) {
            itemsById.put(((SelectionItem)obj).getId(), obj);
        }

        List result = new ArrayList();
        // Walks the ids rather than the items and skips ids with no matching item. Example: items
        // a, b, c with selected {c, x, a} give [c, a].
        for (Object id : selectedIds) {
             Object item = itemsById.get((String)id);
             if (item != null) {
                 result.add(item);
             }
        }
        return result;
    }

    public final void clearSelection() {
        // A fresh set is published instead of clearing the current one in place, because the flow
        // only sees changes made through setValue.
        Set empty = new LinkedHashSet();
        MutableStateFlow c = this.selectedIds;
        c.getClass();
        c.setValue(empty);
    }

    public final List getSelectedItems() {
        // Reads both flows' current values directly and does not wait for the combined flow.
        return filterByIds(
            (List) this.selectedItems.getValue(),
            (Set) this.selectedIds.getValue()
        );
    }

    /**
     * Keeps the SummaryEntry of each selected PlaylistSelectionItem, in selection order; other
     * item kinds are dropped.
     */
    public final ArrayList getSelectedSongs() {
        Iterable selected = getSelectedItems();
        ArrayList result = new ArrayList();
        Iterator iter = selected.iterator();
        while (iter.hasNext()) {
            SelectionItem item = (SelectionItem) iter.next();
            PlaylistSelectionItem playlist = (item instanceof PlaylistSelectionItem) ? (PlaylistSelectionItem) item : null;
            SummaryEntry summary = (playlist != null) ? playlist.entry : null;
            if (summary != null) {
                result.add(summary);
            }
        }
        return result;
    }

    public final AlbumSelectionItem getSelectedPlaylist() {
        // Returns the first selected AlbumSelectionItem in selection order, or null when none is
        // selected.
        Iterable selected = getSelectedItems();
        List result = new ArrayList();
        Iterator iter = selected.iterator();
        while (iter.hasNext()) {
             SelectionItem item = (SelectionItem) iter.next();
             AlbumSelectionItem album = (item instanceof AlbumSelectionItem) ? (AlbumSelectionItem) item : null;
             if (album != null) result.add(album);
        }
        return (AlbumSelectionItem) SetsKt.firstOrNull(result);
    }

    public final PlaylistSummaryEntry getSelectedFavorites() {
         // Of the entries from getSelectedSongs, keeps the PlaylistSummaryEntry values whose
         // playlist type is USER_CREATED and returns the first, or null if there is none.
         ArrayList songs = getSelectedSongs();
         ArrayList playlists = new ArrayList();
         for (Object song : songs) {
             if (song instanceof PlaylistSummaryEntry) {
                 playlists.add(song);
             }
         }
         List userCreated = new ArrayList();
         Iterator iter = playlists.iterator();
         while (iter.hasNext()) {
             Object p = iter.next();
             if (((PlaylistSummaryEntry)p).playlist.type.equals(PlaylistType.USER_CREATED)) {
                 userCreated.add(p);
             }
         }
         return (PlaylistSummaryEntry) SetsKt.firstOrNull(userCreated);
    }
}
