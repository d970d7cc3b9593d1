/*
 * Keeps an immutable playback queue through edit functions that each build a new PlaybackQueue
 * copy and hand old and new to applyState, which diffs them into a QueueChange inside a
 * QueueEditResult; a rejected edit instead returns the old queue with a QueueError via withError.
 * The instance edits need primary to be a kotlin Random and secondary an ID supplier, as the int
 * constructor sets them for kind 5. The same class also acts as a song-list source for one music
 * collection: primary holds the SongsCollectionSource and secondary its MusicCollection. songs(),
 * key() and menuItems branch on that collection's type. For kind 14, primary holds a
 * MultiActionHandler, and reportPlaybackTime consumes and clears a Long start time kept in
 * secondary.
 */
package app.playback4;

import app.artist.SuspendStepCoroutine;
import app.artist.TransformFlow;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import app.coroutines.IndexedSupplier;

import app.collection.AlbumCollectionItem;
import app.collection.ArtistCollectionItem;
import app.collection.CollectionContentLoader;
import app.collection.FolderCollection;
import app.collection.MostPlayedCollection;
import app.collection.MusicCollection;
import app.collection.PlaylistIdCollection;
import app.collection.RecentlyAddedCollection;
import app.collection.RecentlyPlayedCollection;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import com.google.android.gms.internal.measurement.d5_2;
import app.menu.SelectionActionDefaults;
import app.menu.MusicSelectionAction2;
import com.pelnotra.arcmusic.R;

import app.db.model.SongEntity;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import actions.AddToPlaylistAction;
import actions.AddToQueueAction;
import actions.NamedAction;
import actions.EditTagsAction;
import actions.HideAction;
import actions.MoreAction;
import actions.PlayNextAction;
import actions.PropertiesAction;
import actions.SetAsRingtoneAction;

import app.media.MediaMetadata;
import com.pelnotra.arcmusic.playback.ServiceControlsKt;


import org.json.JSONException;
import org.json.JSONObject;



import app.menu.SelectionFlowCollector;
import app.menu.MenuItem;
import app.menu.MultiActionHandler;
import app.menu.SelectionItem;
import app.menu.SongListSource;
import app.menu.SongSelectionItem;
import app.menu.SongsCollectionSource;

import app.queue.AdvanceReason;
import app.dispatch2.QueueEditResult;
import app.queue.IndexPosition;
import app.dispatch2.QueueDirection;
import app.queue.KeepCurrentPosition;
import app.queue.MediaMetadataNext;
import app.queue.ModeSettings;
import app.dispatch2.PlayMode;
import app.dispatch2.PlayMode2;
import app.dispatch2.PlaybackQueue;
import app.dispatch2.QueueChange;
import app.dispatch2.QueueError;
import app.queue.QueueSelection;
import app.queue.model.EntryId;

import app.sync.SongIndexedFunction;
import app.sync.LibraryLoader;
import app.sync.MusicRepository2;
import app.sync.SongQueryRunner;




import app.coroutines3.ElapsedRealtimeFunction;


/**
 * One class holding many roles. kind and the constructor used decide what primary and secondary
 * hold. Each method casts them to its own role's types, so calling it on another kind fails with
 * ClassCastException. The library interfaces R8 merged in here (datatransport's Factory, Glide's
 * ResourceEncoder and Downsampler callbacks, jaudiotagger's Tag, the tasks SuccessContinuation,
 * Crashlytics' trimming strategy, paging's UiReceiver) are not implemented: their methods are
 * library code that no app caller reaches.
 */
public final class MediaController implements SongListSource {
    // Selects which role this instance plays; primary and secondary hold that role's state.
    public int kind;
    /**
     * Role state: a Random for queue edits (kind 5), a SongsCollectionSource (kind 1), a
     * MultiActionHandler (kind 14) or a Context (Context constructor).
     */
    public Object primary;
    /**
     * Second role value: the ID supplier (kind 5), the source's MusicCollection (kind 1), a Long
     * start time read by reportPlaybackTime, a LinkedHashMap (kind 25), or null.
     */
    public Object secondary;

    /**
     * Only kind 5 fills primary and secondary here; for any other value both stay null, so the
     * methods that cast them get null.
     */
    public MediaController(int i1) {
        kind = i1;
        switch (i1) {
            case 5: {
                // The Random drives shuffling and random start picks, and the IndexedSupplier is
                // later read as a Function0 that generates candidate IDs in ensureUniqueIds.
                kotlin.random.Random c1 = kotlin.random.Random.Default;
                IndexedSupplier idFactory = new IndexedSupplier(15);
                primary = c1;
                secondary = idFactory;
                return;
            }
        }
    }

    /**
     * The original queue is returned unchanged, with no QueueChange and only the error attached.
     */
    public static QueueEditResult withError(PlaybackQueue playbackQueue, QueueError queueError) {
        return new QueueEditResult(playbackQueue, null, queueError, 2);
    }

    /**
     * Rebuilds the queue only when at least one id in set is a key of entries; unknown ids are
     * ignored. entries, order and playOrder are filtered, keeping their relative order. If the
     * current id survives it stays current. Otherwise the entry now at the old current index,
     * clamped to the new last index, becomes current: playOrder [a,b,c] with current b (index 1),
     * removing {b}, gives [a,c] and min(1,1)=1, so c.
     */
    public static QueueEditResult removeItems(PlaybackQueue playbackQueue, Set set) {
        Map entries = playbackQueue.entries;
        if (!set.isEmpty()) {
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                // The scan stops at the first present id and rebuilds everything once, so the
                // rebuild cost does not grow with the size of set.
                if (entries.containsKey((String) iterator.next())) {
                    ArrayList list2 = new ArrayList<>();
                    for (Object id : playbackQueue.playOrder) {
                        if (!set.contains((String) id)) {
                            list2.add(id);
                        }
                    }
                    String s2 = playbackQueue.currentId;
                    if (s2 == null || !list2.contains(s2)) {
                        Integer a2 = playbackQueue.currentIndex();
                        int intValue;
                        if (a2 != null) {
                            intValue = a2;
                        } else {
                            // With no current index the fallback starts at position 0.
                            intValue = 0;
                        }
                        // If every entry was removed, n is -1, getOrNull returns null and the
                        // queue ends up with no current entry.
                        int n = list2.size() - 1;
                        s2 = (String) CollectionsKt.getOrNull(list2, Math.min(intValue, n));
                    }
                    // LinkedHashMap keeps the surviving entries in their previous iteration order.
                    LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                        if (!set.contains((String) entry.getKey())) {
                            linkedHashMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                    ArrayList list4 = new ArrayList<>();
                    for (Object id : playbackQueue.order) {
                        if (!set.contains((String) id)) {
                            list4.add(id);
                        }
                    }
                    return applyState(playbackQueue,
                            PlaybackQueue.copy$default(playbackQueue, linkedHashMap, list4, list2, s2, null, false, 48));
                }
            }
        }
        // No-op result when set is empty or none of its ids is in the queue.
        return new QueueEditResult(playbackQueue, null, null, 6);
    }

    /**
     * Matches by songId rather than queue id, so a song queued twice is removed in every position
     * it occupies.
     */
    public static QueueEditResult removeByIds(PlaybackQueue playbackQueue, Set set) {
        ArrayList list = new ArrayList<>();
        for (Object value : playbackQueue.entries.values()) {
            // Entries whose songId is null are never matched.
            if (CollectionsKt.contains(set, ((MediaMetadata) value).songId)) {
                list.add(value);
            }
        }
        ArrayList list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object item = list.get(i);
            i++;
            list2.add(((MediaMetadata) item).mediaId);
        }
        return removeItems(playbackQueue, CollectionsKt.toSet(list2));
    }

    /**
     * Reports what changed between two queue states; passing the same object returns a no-op
     * result. added holds keys only in the new map and removed keys only in the old one. updated
     * holds keys in both whose values are not equal. replaced is the subset of updated whose uri
     * or path changed. For example, re-tagging a queued file with the same uri and path makes its
     * key updated but not replaced.
     */
    public static QueueEditResult applyState(PlaybackQueue playbackQueue, PlaybackQueue playbackQueue2) {
        if (playbackQueue == playbackQueue2) {
            return new QueueEditResult(playbackQueue, null, null, 6);
        }
        Map a = playbackQueue.entries;
        Map a2 = playbackQueue2.entries;
        // Reference comparison: the key-by-key diff runs only when the edit installed a new map,
        // so edits that pass the old map skip it entirely.
        boolean entriesChanged = a != a2;
        Set empty = SetsKt.emptySet();
        Set changed;
        if (entriesChanged) {
            ArrayList list = new ArrayList<>();
            for (Object key : a2.keySet()) {
                String s = (String) key;
                if (a.containsKey(s) && !kotlin.jvm.internal.Intrinsics.areEqual(a.get(s), a2.get(s))) {
                    list.add(key);
                }
            }
            changed = CollectionsKt.toSet(list);
        } else {
            changed = empty;
        }
        // Null-safe equality, so both queues having no current entry counts as unchanged.
        boolean b = !kotlin.jvm.internal.Intrinsics.areEqual(playbackQueue.currentId, playbackQueue2.currentId);
        // Lists are compared by reference, so any edit that supplies a new list reports an order
        // change even if its contents are equal.
        boolean b4 = playbackQueue.order != playbackQueue2.order || playbackQueue.playOrder != playbackQueue2.playOrder;
        boolean b5 = playbackQueue.mode != playbackQueue2.mode || playbackQueue.shuffled != playbackQueue2.shuffled;
        Set p4 = entriesChanged ? SetsKt.minus(a2.keySet(), a.keySet()) : empty;
        // Each set is copied into an unmodifiable LinkedHashSet, so QueueChange keeps iteration
        // order and cannot be altered by callers.
        Set added = Collections.unmodifiableSet(new LinkedHashSet<>(p4));
        Set p5 = entriesChanged ? SetsKt.minus(a.keySet(), a2.keySet()) : empty;
        Set removed = Collections.unmodifiableSet(new LinkedHashSet<>(p5));
        Set updated = Collections.unmodifiableSet(new LinkedHashSet<>(changed));
        ArrayList list2 = new ArrayList<>();
        Iterator iterator = changed.iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            String s2 = (String) key;
            // getValue cannot miss here, because every key in changed is present in both maps.
            if (!isSameEntry((MediaMetadata) MapsKt.getValue(a, s2), (MediaMetadata) MapsKt.getValue(a2, s2))) {
                list2.add(key);
            }
        }
        Set replaced = Collections.unmodifiableSet(new LinkedHashSet<>(CollectionsKt.toSet(list2)));
        QueueChange queueChange = new QueueChange(b, b4, b5, added, removed, updated, replaced);
        // The new queue is returned together with its change set.
        return new QueueEditResult(playbackQueue2, queueChange, null, 4);
    }

    /**
     * uri is compared null-safely, but path is called directly, so path must be non-null on a.
     */
    public static boolean isSameEntry(MediaMetadata a, MediaMetadata b) {
        // The queue items carry no modification time here (app.media.MediaMetadata), so uri and path decide.
        return kotlin.jvm.internal.Intrinsics.areEqual(a.uri, b.uri) && a.path.equals(b.path);
    }

    /**
     * Only currentId changes, so the result flags at most a current-entry change; an id absent
     * from entries is rejected as ENTRY_NOT_FOUND.
     */
    public static QueueEditResult selectEntry(PlaybackQueue playbackQueue, String s) {
        if (!playbackQueue.entries.containsKey(s)) {
            return withError(playbackQueue, QueueError.ENTRY_NOT_FOUND);
        }
        return applyState(playbackQueue, PlaybackQueue.copy$default(playbackQueue, null, null, null, s, null, false, 55));
    }

    /**
     * Applies fresh metadata by songId: each queue entry whose songId matches an incoming item is
     * rebuilt from that item but keeps its own queue mediaId. Every queued copy of a song is
     * refreshed, and order, playOrder and current are untouched.
     */
    public static QueueEditResult updateEntries(PlaybackQueue playbackQueue, List list) {
        Map a = playbackQueue.entries;
        ArrayList list2 = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            MediaMetadata mediaMetadata = (MediaMetadata) iterator.next();
            Long b = mediaMetadata.songId;
            // Items with a null or non-positive songId cannot be matched and are dropped.
            if ((b != null ? b.longValue() : 0L) > 0L) {
                list2.add(mediaMetadata);
            }
        }
        HashSet set = new HashSet<>();
        ArrayList list3 = new ArrayList<>();
        int size = list2.size();
        int i = 0;
        while (i < size) {
            MediaMetadata mediaMetadata2 = (MediaMetadata) list2.get(i);
            i++;
            // Duplicate songIds keep the first incoming item and ignore the rest.
            if (set.add(mediaMetadata2.songId)) {
                list3.add(mediaMetadata2);
            }
        }
        int v = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list3, 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(v < 16 ? 16 : v);
        int size1 = list3.size();
        int j = 0;
        while (j < size1) {
            MediaMetadata mediaMetadata3 = (MediaMetadata) list3.get(j);
            j++;
            linkedHashMap.put(mediaMetadata3.songId, mediaMetadata3);
        }
        ArrayList list4 = new ArrayList<>();
        for (Object value : a.values()) {
            MediaMetadata mediaMetadata4 = (MediaMetadata) value;
            MediaMetadata mediaMetadata5 = (MediaMetadata) linkedHashMap.get(mediaMetadata4.songId);
            MediaMetadata a2 = null;
            if (mediaMetadata5 != null) {
                // The replacement takes the existing entry's mediaId, so map keys and order lists
                // stay valid.
                a2 = ServiceControlsKt.copy(mediaMetadata5, mediaMetadata4.mediaId, mediaMetadata5.kind);
            }
            if (a2 != null) {
                list4.add(a2);
            }
        }
        // Rejects the whole update if a rebuilt entry's mediaId is not a key of entries, which can
        // only happen when a map key and its entry's mediaId disagree.
        if (!list4.isEmpty()) {
            int size2 = list4.size();
            int k = 0;
            while (k < size2) {
                MediaMetadata updated = (MediaMetadata) list4.get(k);
                k++;
                if (!a.containsKey(updated.mediaId)) {
                    return withError(playbackQueue, QueueError.ENTRY_NOT_FOUND);
                }
            }
        }
        int v2 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list4, 10));
        Map linkedHashMap2 = new LinkedHashMap<>(v2 >= 16 ? v2 : 16);
        int size3 = list4.size();
        int n = 0;
        while (n < size3) {
            MediaMetadata updated = (MediaMetadata) list4.get(n);
            n++;
            linkedHashMap2.put(updated.mediaId, updated);
        }
        // putAll overwrites existing keys in place, so the LinkedHashMap keeps the original entry
        // order.
        LinkedHashMap linkedHashMap3 = new LinkedHashMap<>(a);
        linkedHashMap3.putAll(linkedHashMap2);
        return applyState(playbackQueue,
                PlaybackQueue.copy$default(playbackQueue, linkedHashMap3, null, null, null, null, false, 62));
    }

    /**
     * Empties the queue: no entries, order and playOrder sharing one empty list, no current entry,
     * SEQUENTIAL mode and shuffle off.
     */
    public static QueueEditResult resetSequential(PlaybackQueue playbackQueue) {
        PlayMode mode = PlayMode.SEQUENTIAL;
        List p;
        return applyState(playbackQueue, playbackQueue.copy(MapsKt.emptyMap(), p = CollectionsKt.emptyList(), p, null, mode, false));
    }

    /**
     * Inserts list into list2 at the END or after the current id. Example: list2 [a,b,c] with
     * current b and new [x,y] gives [a,b,x,y,c]. With no current id, or a current id not found
     * (indexOf -1 + 1 = 0), the new items go to the front.
     */
    public static final ArrayList sliceAround(QueueDirection position, PlaybackQueue playbackQueue, ArrayList list,
            List list2) {
        int size;
        if (position == QueueDirection.END) {
            size = list2.size();
        } else {
            String d = playbackQueue.currentId;
            if (d != null) {
                size = list2.indexOf(d) + 1;
            } else {
                size = 0;
            }
        }
        return new ArrayList<>(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.take(list2, size), list), CollectionsKt.drop(list2, size)));
    }

    /**
     * Moves entry s in playOrder to just before anchor s2, or to the end when s2 is null. Example:
     * [a,b,c,d], moving d before b, gives [a,d,b,c]. When shuffled, order is kept, so the
     * unshuffled sequence survives the move; otherwise order follows the new playOrder.
     */
    public static QueueEditResult moveEntry(PlaybackQueue playbackQueue, String s, String s2) {
        Map a = playbackQueue.entries;
        if (!a.containsKey(s)) {
            return withError(playbackQueue, QueueError.ENTRY_NOT_FOUND);
        }
        if (s2 != null && !a.containsKey(s2)) {
            return withError(playbackQueue, QueueError.MOVE_ANCHOR_NOT_FOUND);
        }
        // Moving an entry before itself changes nothing.
        if (s.equals(s2)) {
            return new QueueEditResult(playbackQueue, null, null, 6);
        }
        ArrayList list2 = new ArrayList<>();
        for (Object s3 : playbackQueue.playOrder) {
            if (!kotlin.jvm.internal.Intrinsics.areEqual((String) s3, s)) {
                list2.add(s3);
            }
        }
        ArrayList list3 = new ArrayList<>(list2);
        // The anchor's index is taken after s was removed, so it is the anchor's slot in the
        // shortened list.
        list3.add(s2 != null ? list3.indexOf(s2) : list3.size(), s);
        return applyState(playbackQueue, PlaybackQueue.copy$default(playbackQueue, null,
                playbackQueue.shuffled ? playbackQueue.order : list3, list3, null, null, false, 57));
    }

    /**
     * Picks the next entry in playOrder. A natural completion in REPEAT_ONE stays on the same
     * index; any other case advances, wrapping from the last index to 0. The third value is false
     * only for a natural completion at the end in SEQUENTIAL mode, and also when there is no
     * current entry. Example: playOrder [a,b,c], current c, NATURAL_COMPLETION, SEQUENTIAL selects
     * a and returns false.
     */
    public static MediaMetadataNext nextState(PlaybackQueue playbackQueue, AdvanceReason reason) {
        PlayMode e = playbackQueue.mode;
        List list = playbackQueue.playOrder;
        Integer a = playbackQueue.currentIndex();
        if (a != null) {
            int intValue = a;
            boolean natural = reason == AdvanceReason.NATURAL_COMPLETION;
            boolean atEnd = intValue == CollectionsKt.getLastIndex(list);
            if (!natural || e != PlayMode.REPEAT_ONE) {
                if (atEnd) {
                    intValue = 0;
                } else {
                    intValue++;
                }
            }
            String s = (String) list.get(intValue);
            return new MediaMetadataNext(selectEntry(playbackQueue, s), s,
                    !natural || !atEnd || e != PlayMode.SEQUENTIAL);
        }
        // Without a current index nothing is selected and the queue is returned unchanged.
        return new MediaMetadataNext(new QueueEditResult(playbackQueue, null, null, 6), null, false);
    }

    /**
     * Gives every incoming item a queue id that is unique against set and against the other items.
     * Each trimmed, non-blank id is kept the first time it appears; a blank or already-taken id is
     * replaced by a generated one. Example: set {a} and incoming ids [a, b, b] keep only the first
     * b, and both other items draw generated ids.
     */
    public ArrayList ensureUniqueIds(List list, Set set) {
        // g0 records every id taken so far, starting with the existing ones.
        Set g0 = CollectionsKt.toMutableSet(set);
        ArrayList list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            list2.add(StringsKt.trim((CharSequence) ((MediaMetadata) iterator.next()).mediaId).toString());
        }
        ArrayList list3 = new ArrayList<>();
        int size = list2.size();
        int i = 0;
        while (i < size) {
            Object s = list2.get(i);
            i++;
            if (!StringsKt.isBlank((String) s)) {
                list3.add(s);
            }
        }
        // d also reserves all incoming ids, so a generated id cannot take an id that a later item
        // would have kept.
        Set d = SetsKt.plus(set, list3);
        ArrayList list4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object item : list) {
            MediaMetadata mediaMetadata = (MediaMetadata) item;
            String s = StringsKt.trim((CharSequence) mediaMetadata.mediaId).toString();
            if (StringsKt.isBlank(s) || !g0.add(s)) {
                // Draw generated IDs until one is non-blank and not taken yet.
                // generateSequence over the id factory (secondary), at most 32 draws.
                Iterator candidates = kotlin.sequences.SequencesKt.take(kotlin.sequences.SequencesKt.generateSequence((kotlin.jvm.functions.Function0) secondary), 32).iterator();
                Object next;
                String candidate;
                do {
                    if (!candidates.hasNext()) {
                        next = null;
                        break;
                    }
                    next = candidates.next();
                    candidate = (String) next;
                } while (StringsKt.isBlank(candidate) || d.contains(candidate) || !g0.add(candidate));
                s = (String) next;
                if (s == null) {
                    app.log.Logger.warn("Playback ID factory did not produce a unique ID in 32 attempts");
                    return null;
                }
            }
            // Each item keeps its input position; only its mediaId is replaced by the kept or
            // generated id.
            list4.add(ServiceControlsKt.copy(mediaMetadata, s, mediaMetadata.kind));
        }
        return list4;
    }

    /**
     * Replaces the whole queue. KeepCurrentPosition is rejected with CURRENT_CANNOT_BE_PRESERVED
     * unless the new list holds an item whose trimmed id equals the current id and whose uri and
     * path match the current entry. An empty list resets the queue. The other positions pick a
     * start entry that becomes current and leads playOrder when shuffled.
     */
    public QueueEditResult setQueue(PlaybackQueue playbackQueue, List list, PlayMode2 playMode2, QueueSelection startPosition) {
        String d = playbackQueue.currentId;
        KeepCurrentPosition keepCurrent = KeepCurrentPosition.INSTANCE;
        if (startPosition.equals(keepCurrent)) {
            MediaMetadata b = playbackQueue.currentEntry();
            Iterator iterator = list.iterator();
            Object next;
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (!kotlin.jvm.internal.Intrinsics.areEqual(StringsKt.trim((CharSequence) ((MediaMetadata) next).mediaId).toString(), d));
            MediaMetadata mediaMetadata = (MediaMetadata) next;
            if (b == null || mediaMetadata == null || !isSameEntry(b, mediaMetadata)) {
                return withError(playbackQueue, QueueError.CURRENT_CANNOT_BE_PRESERVED);
            }
        }
        if (list.isEmpty()) {
            return resetSequential(playbackQueue);
        }
        // The queue is being replaced, so no existing ids need to be reserved.
        ArrayList uniqueIds = ensureUniqueIds(list, SetsKt.emptySet());
        ArrayList list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uniqueIds, 10));
        int size = uniqueIds.size();
        int i = 0;
        while (i < size) {
            MediaMetadata entry = (MediaMetadata) uniqueIds.get(i);
            i++;
            list2.add(entry.mediaId);
        }
        PlayMode mode;
        ModeSettings modeSettings = new ModeSettings(mode = playbackQueue.mode, playbackQueue.shuffled);
        // Ordinal 0 keeps the queue's shuffle flag, 1 turns shuffle off and 2 turns it on; the
        // repeat mode is always carried over.
        int ordinal = playMode2.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    app.log.Logger.unmatched();
                    return null;
                }
                modeSettings = new ModeSettings(mode, true);
            } else {
                modeSettings = new ModeSettings(mode, false);
            }
        }
        boolean shuffled = modeSettings.shuffled;
        int n;
        if (startPosition.equals(keepCurrent)) {
            // ensureUniqueIds keeps the first occurrence of an id, so this finds the entry matched
            // by the check above.
            n = list2.indexOf(d);
        } else if (startPosition instanceof EntryId) {
            // A replacement that names its start entry (TaskContinuation 23's ValueCommand) starts
            // there; an id the new list lacks is ENTRY_NOT_FOUND, as selectEntry reports it.
            n = list2.indexOf(((EntryId) startPosition).value);
            if (n < 0) {
                return withError(playbackQueue, QueueError.ENTRY_NOT_FOUND);
            }
        } else {
            if (!(startPosition instanceof IndexPosition)) {
                app.log.Logger.unmatched();
                return null;
            }
            Integer requested = ((IndexPosition) startPosition).index;
            // A null or out-of-range index falls back to a random start when shuffled, or to 0:
            // with 5 items and index 7 unshuffled, playback starts at the first item.
            if (requested != null && requested.intValue() >= 0 && requested.intValue() < uniqueIds.size()) {
                n = requested;
            } else if (shuffled) {
                n = ((kotlin.random.Random) primary).nextInt(uniqueIds.size());
            } else {
                n = 0;
            }
        }
        // order keeps the given sequence, while the shuffled playOrder has the start entry moved
        // to the front.
        ArrayList playOrder = shuffled ? shuffleWithAnchor(n, list2) : list2;
        int v = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(uniqueIds, 10));
        int n3;
        if (v < 16) {
            n3 = 16;
        } else {
            n3 = v;
        }
        Map linkedHashMap = new LinkedHashMap<>(n3);
        int size1 = uniqueIds.size();
        int j = 0;
        while (j < size1) {
            MediaMetadata mediaMetadata2 = (MediaMetadata) uniqueIds.get(j);
            j++;
            linkedHashMap.put(mediaMetadata2.mediaId, mediaMetadata2);
        }
        return applyState(playbackQueue, playbackQueue.copy(linkedHashMap, list2, playOrder, (String) list2.get(n),
                modeSettings.mode, modeSettings.shuffled));
    }

    /**
     * Does nothing when the flag is unchanged or the queue is empty. Turning shuffle on shuffles
     * order with the current entry moved to the front of playOrder. Turning it off makes playOrder
     * the unshuffled order again. order itself is never changed.
     */
    public QueueEditResult setShuffle(PlaybackQueue playbackQueue, boolean b) {
        if (b != playbackQueue.shuffled && !playbackQueue.entries.isEmpty()) {
            List order = playbackQueue.order;
            if (b) {
                String d = playbackQueue.currentId;
                order = shuffleWithAnchor(order.indexOf(d), order);
            }
            return applyState(playbackQueue,
                    PlaybackQueue.copy$default(playbackQueue, null, null, order, null, null, b, 27));
        }
        return new QueueEditResult(playbackQueue, null, null, 6);
    }

    /**
     * Precondition: i indexes list, and ids are distinct, since indexOf finds the first match.
     * From the end down, each position j is swapped with d_2.nextInt(j + 1). The element that was at i
     * is then swapped into slot 0.
     */
    public ArrayList shuffleWithAnchor(int i, List list) {
        kotlin.random.Random d_2 = (kotlin.random.Random) primary;
        ArrayList f0 = (ArrayList) CollectionsKt.toMutableList(list);
        // This descending swap loop is the Fisher–Yates shuffle, which makes every permutation
        // equally likely for a uniform nextInt.
        for (int j = f0.size() - 1; j > 0; --j) {
            Collections.swap(f0, j, d_2.nextInt(j + 1));
        }
        ArrayList result = new ArrayList<>(f0);
        int index = result.indexOf(list.get(i));
        String s = (String) result.get(0);
        result.set(0, result.get(index));
        result.set(index, s);
        return result;
    }

    @Override
    public d5_2 getSelectionItem() {
        return (SongsCollectionSource) primary;
    }

    @Override
    public Object resolveSongs(List list, kotlin.coroutines.Continuation c_2) {
        ArrayList list2 = new ArrayList<>();
        for (Object item : list) {
            SelectionItem selectionEntry = (SelectionItem) item;
            SongEntity song = null;
            SongSelectionItem songEntry;
            if (selectionEntry instanceof SongSelectionItem) {
                songEntry = (SongSelectionItem) selectionEntry;
            } else {
                songEntry = null;
            }
            if (songEntry != null) {
                song = songEntry.song;
            }
            if (song != null) {
                list2.add(song);
            }
        }
        return list2;
    }

    @Override
    public List menuItems(List list) {
        int size = list.size();
        if (size <= 0) {
            return CollectionsKt.emptyList();
        }
        boolean playlist = (MusicCollection) secondary instanceof PlaylistIdCollection;
        PropertiesAction properties = PropertiesAction.INSTANCE;
        SetAsRingtoneAction setAsRingtone = SetAsRingtoneAction.INSTANCE;
        EditTagsAction editTags = EditTagsAction.INSTANCE;
        if (playlist) {
            if (size == 1) {
                return CollectionsKt.listOf(new MusicSelectionAction2[] {
                        new MenuItem(editTags, R.string.edit_tags, R.drawable.ic_edit_tags, false, 56),
                        SelectionActionDefaults.share(),
                        new MenuItem(setAsRingtone, R.string.set_as_ringtone, R.drawable.ic_ringtone, false, 56),
                        new MenuItem(properties, R.string.properties, R.drawable.ic_info, false, 56),
                        new MenuItem(new NamedAction("remove_from_playlist"), R.string.remove_from_playlist,
                                R.drawable.ic_remove, false, 56) });
            }
            return CollectionsKt.listOf(new MusicSelectionAction2[] { SelectionActionDefaults.share(),
                    new MenuItem(new NamedAction("remove_from_playlist"), R.string.remove_from_playlist,
                            R.drawable.ic_remove, false, 56) });
        }
        HideAction hide = HideAction.INSTANCE;
        if (size == 1) {
            return CollectionsKt.listOf(new MusicSelectionAction2[] {
                    new MenuItem(editTags, R.string.edit_tags, R.drawable.ic_edit_tags, false, 56),
                    new MenuItem(hide, R.string.hide, R.drawable.ic_hide, false, 56),
                    SelectionActionDefaults.share(),
                    new MenuItem(setAsRingtone, R.string.set_as_ringtone, R.drawable.ic_ringtone, false, 56),
                    new MenuItem(properties, R.string.properties, R.drawable.ic_info, false, 56),
                    SelectionActionDefaults.delete() });
        }
        return CollectionsKt.listOf(new MusicSelectionAction2[] { new MenuItem(hide, R.string.hide, R.drawable.ic_hide, false, 56), SelectionActionDefaults.share(),
                SelectionActionDefaults.delete() });
    }

    @Override
    public Flow songs() {
        MusicCollection musicCollection = (MusicCollection) secondary;
        if (musicCollection instanceof AlbumCollectionItem) {
            MusicRepository2 repository = MusicRepository2.INSTANCE;
            long albumId = ((AlbumCollectionItem) musicCollection).albumEntityId;
            return stateFlow(FlowKt.transformLatest(MusicRepository2.videosFlow, new LibraryLoader(3, albumId, null)));
        }
        if (musicCollection instanceof ArtistCollectionItem) {
            MusicRepository2 repository = MusicRepository2.INSTANCE;
            return stateFlow(MusicRepository2.artistSongs(((ArtistCollectionItem) musicCollection).artistEntityId));
        }
        if (musicCollection instanceof FolderCollection) {
            MusicRepository2 repository = MusicRepository2.INSTANCE;
            String path = ((FolderCollection) musicCollection).folderPath;
            StateFlow folders = MusicRepository2.genresFlow;
            StateFlow songs = MusicRepository2.videosFlow;
            SongIndexedFunction filter = new SongIndexedFunction(3, null, 5);
            return stateFlow(FlowKt.transformLatest(new TransformFlow(folders, songs, filter, 2), new SongQueryRunner(5, null, path)));
        }
        if (musicCollection instanceof PlaylistIdCollection) {
            MusicRepository2 repository = MusicRepository2.INSTANCE;
            long playlistId = ((PlaylistIdCollection) musicCollection).playlistId;
            Flow flow = FlowKt.transformLatest(MusicRepository2.videosFlow, new LibraryLoader(2, playlistId, null));
            // Playlist songs pass through a SelectionFlowCollector before stateFlow, unlike the
            // other collection types.
            return stateFlow(new SelectionFlowCollector(flow, 0));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(musicCollection, RecentlyAddedCollection.INSTANCE)) {
            MusicRepository2 repository = MusicRepository2.INSTANCE;
            return stateFlow(FlowKt.transformLatest(MusicRepository2.videosFlow, new CollectionContentLoader(3, null, 5)));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(musicCollection, RecentlyPlayedCollection.INSTANCE)) {
            MusicRepository2 repository = MusicRepository2.INSTANCE;
            return stateFlow(FlowKt.transformLatest(MusicRepository2.videosFlow, new CollectionContentLoader(3, null, 6)));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(musicCollection, MostPlayedCollection.INSTANCE)) {
            MusicRepository2 repository = MusicRepository2.INSTANCE;
            return stateFlow(FlowKt.transformLatest(MusicRepository2.videosFlow, new CollectionContentLoader(3, null, 4)));
        }
        app.log.Logger.unmatched();
        return null;
    }

    /**
     * Builds a string identifying the collection from its type and id: album 42 gives "Album:42",
     * and the fixed collections use their own names. Unknown types are logged and yield null.
     */
    public String key() {
        MusicCollection musicCollection = (MusicCollection) secondary;
        if (musicCollection instanceof AlbumCollectionItem) {
            return "Album:" + ((AlbumCollectionItem) musicCollection).albumEntityId;
        }
        if (musicCollection instanceof ArtistCollectionItem) {
            return "Artist:" + ((ArtistCollectionItem) musicCollection).artistEntityId;
        }
        if (musicCollection instanceof FolderCollection) {
            return "Folder:" + ((FolderCollection) musicCollection).folderPath;
        }
        if (musicCollection instanceof PlaylistIdCollection) {
            return "Playlist:" + ((PlaylistIdCollection) musicCollection).playlistId;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(musicCollection, RecentlyAddedCollection.INSTANCE)) {
            return "RecentlyAdded";
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(musicCollection, RecentlyPlayedCollection.INSTANCE)) {
            return "RecentlyPlayed";
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(musicCollection, MostPlayedCollection.INSTANCE)) {
            return "MostPlayed";
        }
        app.log.Logger.unmatched();
        return null;
    }

    /**
     * Because transformLatest is used, a new upstream emission cancels the processing still
     * running for the previous one, so only the newest song list is finished.
     */
    public Flow stateFlow(Flow h_2) {
        return FlowKt.transformLatest(h_2, (kotlin.jvm.functions.Function3) new SuspendStepCoroutine(null, this, 6));
    }

    @Override
    public List actionItems(List list) {
        boolean enabled = !list.isEmpty();
        return CollectionsKt.listOf(new MenuItem[] {
                new MenuItem(PlayNextAction.INSTANCE, R.string.play_next, R.drawable.ic_play_next, enabled, 40),
                new MenuItem(AddToQueueAction.INSTANCE, R.string.add_to_queue, R.drawable.ic_add_to_queue, enabled, 40),
                new MenuItem(AddToPlaylistAction.INSTANCE, R.string.add_to_playlist, R.drawable.ic_add_to_playlist,
                        enabled, 40),
                new MenuItem(MoreAction.INSTANCE, R.string.more, R.drawable.ic_more_24dp, enabled, 40) });
    }

    /**
     * Reports the time since the stored start once: the start is cleared before reporting, so a
     * repeat call without a new start does nothing. synchronized keeps two callers from both
     * reading the same start. Only positive differences are passed on; a start of 10000 and a
     * clock reading of 12500 passes 2500.
     */
    public synchronized void reportPlaybackTime() {
        Long startedAt = (Long) secondary;
        if (startedAt != null) {
            long longValue = startedAt;
            secondary = null;
            long n = ((Number) ElapsedRealtimeFunction.ELAPSED_REALTIME.invoke()).longValue() - longValue;
            if (n > 0L) {
                ((MultiActionHandler) primary).invoke(Long.valueOf(n));
            }
        }
    }

    /**
     * Adds items to a queue. Their ids are made unique against the existing keys, then the items
     * are merged into entries and spliced into both order and playOrder at the same position. An
     * empty list is a no-op.
     */
    public QueueEditResult insertEntries(PlaybackQueue playbackQueue, List list, QueueDirection position) {
        Map a = playbackQueue.entries;
        if (list.isEmpty()) {
            return new QueueEditResult(playbackQueue, null, null, 6);
        }
        // Reserving the existing keys makes sure no inserted item overwrites a queued entry in the
        // putAll below.
        ArrayList uniqueIds = ensureUniqueIds(list, a.keySet());
        ArrayList list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uniqueIds, 10));
        int size = uniqueIds.size();
        int i = 0;
        while (i < size) {
            MediaMetadata entry = (MediaMetadata) uniqueIds.get(i);
            i++;
            list2.add(entry.mediaId);
        }
        int v = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(uniqueIds, 10));
        int n2;
        if (v < 16) {
            n2 = 16;
        } else {
            n2 = v;
        }
        Map linkedHashMap = new LinkedHashMap<>(n2);
        int size1 = uniqueIds.size();
        int j = 0;
        while (j < size1) {
            MediaMetadata mediaMetadata = (MediaMetadata) uniqueIds.get(j);
            j++;
            linkedHashMap.put(mediaMetadata.mediaId, mediaMetadata);
        }
        LinkedHashMap merged = new LinkedHashMap<>(a);
        merged.putAll(linkedHashMap);
        ArrayList order = sliceAround(position, playbackQueue, list2, playbackQueue.order);
        ArrayList playOrder = sliceAround(position, playbackQueue, list2, playbackQueue.playOrder);
        String d = playbackQueue.currentId;
        // An existing current entry is kept; a queue without one makes the first inserted item
        // current.
        return applyState(playbackQueue, PlaybackQueue.copy$default(playbackQueue, merged, order, playOrder,
                d == null ? (String) CollectionsKt.first(list2) : d, null, false, 48));
    }

    /**
     * Timing role: secondary starts null, so reportPlaybackTime does nothing until a start time is
     * stored there.
     */
    public MediaController(MultiActionHandler handler) {
        this.kind = 14;
        ElapsedRealtimeFunction clock = ElapsedRealtimeFunction.ELAPSED_REALTIME;
        this.primary = handler;
    }

    /**
     * Kind 25 starts with an empty LinkedHashMap in secondary; every other kind leaves it null.
     */
    public MediaController(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 25: {
                this.primary = context;
                this.secondary = new LinkedHashMap<>();
                return;
            }
            default:
                this.secondary = null;
                this.primary = context;
                return;
        }
    }

    /**
     * Collection role: secondary caches the source's collection, which songs(), key() and
     * menuItems read.
     */
    public MediaController(SongsCollectionSource item) {
        this.kind = 1;
        this.primary = item;
        this.secondary = item.source;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable escapes without a throws
        // clause; the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
