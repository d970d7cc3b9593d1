package app.library2;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import actions.ActionItem;
import actions.AddToPlaylistAction;
import actions.AddToQueueAction;
import actions.DeleteAction;
import actions.EditTagsAction;
import actions.FavoriteAction;
import actions.GoToAlbumAction;
import actions.GoToArtistAction;
import actions.HideAction;
import actions.NamedAction;
import actions.PlayNextAction;
import actions.PropertiesAction;
import actions.SetAsRingtoneAction;
import actions.ShareAction;
import app.artist.ArtistDisplayUi;
import app.artist.ArtistUtils;
import app.artist.SortComparator;
import app.collection.TaskContinuation;
import app.common.CommonUtils;
import app.db.model.ArtistSummary;
import app.db.model.PlaylistType;
import app.db.model.SongEntity;
import androidx.fragment.app.Fragment;
import app.songdelete2.SongDeleteTarget;
import app.songmenu.SongActions;
import app.sync.MusicRepository2;
import app.ui.adapter.MultiCallbackHandler;
import app.ui.binding.ArtistEntryBinding;
import com.pelnotra.arcmusic.R;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Static helpers for song rows, menus, delete-target bundles and schema reads; createIntent and
 * parseResult are left to subclasses
 */
public abstract class SongUtils {
    public static final void styleLabel(final AppCompatTextView textView, final int textRes, final int iconRes) {
        // The same color is used for both the text and the start icon's tint, so the two always
        // match
        ColorStateList valueOf = ColorStateList.valueOf(com.google.android.gms.internal.measurement.h4_2.k(textView, R.attr.appColorOnSurfaceVariant));
        final Drawable drawable = com.bumptech.glide.d_2.f(textView.getContext(), iconRes);
        Drawable mutate;
        if (drawable != null) {
            // Mutating first means the tint set below stays on this copy and does not reach other
            // users of the same drawable
            mutate = drawable.mutate();
        }
        else {
            mutate = null;
        }
        textView.setText(textRes);
        textView.setTextColor(valueOf);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(mutate, (Drawable)null, (Drawable)null, (Drawable)null);
        textView.setCompoundDrawableTintList(valueOf);
    }
    
    public static final ArtistItemHolder createHolder(final ArtistEntryBinding artistEntryBinding) {
        // Throws NullPointerException at once if the binding has no root layout, rather than
        // building a holder around null
        return new ArtistItemHolder(Objects.requireNonNull(artistEntryBinding.rootLayout), (TextView)artistEntryBinding.title, artistEntryBinding.subtitle, artistEntryBinding.avatarText, artistEntryBinding.avatarFallback, (AppCompatImageView)artistEntryBinding.more);
    }
    
    /**
     * The album entry needs a positive album id and an intPair that does not match
     * AlbumScreenTag.INSTANCE, and the artist entry works the same way; a null or zero id leaves
     * its entry out, so the result may be empty
     */
    public static final java.util.List buildNavigationItems(final SongEntity songEntity, final IntPair intPair, final kotlin.jvm.functions.Function1 task) {
        final java.util.List list = kotlin.collections.CollectionsKt.createListBuilder();
        if (!kotlin.jvm.internal.Intrinsics.areEqual(intPair, AlbumScreenTag.INSTANCE)) {
            final Long albumEntityId = songEntity.albumEntityId;
            if (albumEntityId != null && albumEntityId > 0L) {
                list.add(new ActionItem(GoToAlbumAction.INSTANCE, R.string.go_to_album, R.drawable.ic_album, null, false, false, new ResultErrorMapper(task, 0), 120));
            }
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(intPair, ArtistScreenTag.INSTANCE)) {
            final Long artistEntityId = songEntity.artistEntityId;
            if (artistEntityId != null && artistEntityId > 0L) {
                list.add(new ActionItem(GoToArtistAction.INSTANCE, R.string.go_to_artist, R.drawable.ic_artist, null, false, false, new ResultErrorMapper(task, 1), 120));
            }
        }
        return kotlin.collections.CollectionsKt.build(list);
    }
    
    /**
     * Family 1 gets u6.e_2 and every other value, 0 included, gets u6.k_2
     */
    public static MediaItemUtils createStrategy(final int family) {
        // Material shape code, reached by no app code: it gives way; the code stays below.
        throw new UnsupportedOperationException("Material shape code");
        /*
        if (family != 0) {
            if (family != 1) {
                return new u6.k_2();
            }
            return new u6.e_2();
        }
        else {
            return new u6.k_2();
        }
        */
    }
    
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }
    
    public static final Object unwrapSource(final Object descriptor) {
        // Kotlin reflection code, reached by no app code: it gives way; the code stays below.
        throw new UnsupportedOperationException("Kotlin reflection code");
        /*
        if (descriptor instanceof pc.b_2) {
            return null;
        }
        if (descriptor instanceof rc.u0_2) {
            return unwrapSource(((rc.u0_2)descriptor).a);
        }
        return null;
        */
    }
    
    public MultiCallbackHandler createConfig(final Context context, final Object o) {
        return null;
    }

    /**
     * Returns null, not the input, when nothing is adjusted: below API 31, for a null typeface, or
     * for an adjustment of 0 or Integer.MAX_VALUE (unset). Weight 400 with +300 gives 700; 900
     * with +300 is clamped to 1000
     */
    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface create) {
        if (Build.VERSION.SDK_INT >= 31) {
            int fontWeightAdjustment = configuration.fontWeightAdjustment;
            if (fontWeightAdjustment != Integer.MAX_VALUE && fontWeightAdjustment != 0 && create != null) {
                create = Typeface.create(create, CommonUtils.clamp(configuration.fontWeightAdjustment + create.getWeight(), 1, 1000), create.isItalic());
                return create;
            }
        }
        return null;
    }

    public abstract Intent createIntent(Context context, Object input);

    // Instantiates the named class; no instance is accepted as a module, so this always ends in an exception.
    public static void loadGlideModule(String str) {
        Object instance;
        Class cls;
        try {
            cls = Class.forName(str);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            instance = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (InstantiationException e) {
            // throwInstantiationError always throws; the throw after each call only tells Java
            // that instance is assigned past this try
            throwInstantiationError(cls, e);
            throw null;
        } catch (IllegalAccessException e) {
            throwInstantiationError(cls, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(cls, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwInstantiationError(cls, e);
            throw null;
        }
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + instance);
    }

    public abstract Object parseResult(Intent intent, int resultCode);

    /**
     * Writes three parallel arrays in list order, so index i across song_ids, paths and
     * media_store_ids describes the same target. A null mediaStoreId is stored as -1 because a
     * long array cannot hold null, and getSongs turns -1 back into null
     */
    public static final void putSongs(final Bundle bundle, final List list) {
        final ArrayList<Long> songIds = new ArrayList<Long>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            songIds.add(((SongDeleteTarget)iterator.next()).songId);
        }
        bundle.putLongArray("song_ids", kotlin.collections.CollectionsKt.toLongArray(songIds));
        final ArrayList<String> paths = new ArrayList<String>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        final Iterator iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            paths.add(((SongDeleteTarget)iterator2.next()).path);
        }
        bundle.putStringArray("paths", paths.toArray(new String[0]));
        final ArrayList<Long> mediaStoreIds = new ArrayList<Long>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        final Iterator iterator3 = list.iterator();
        while (iterator3.hasNext()) {
            final Long mediaStoreId = ((SongDeleteTarget)iterator3.next()).mediaStoreId;
            long longValue;
            if (mediaStoreId != null) {
                longValue = mediaStoreId;
            }
            else {
                longValue = -1L;
            }
            mediaStoreIds.add(longValue);
        }
        bundle.putLongArray("media_store_ids", kotlin.collections.CollectionsKt.toLongArray(mediaStoreIds));
    }
    
    /**
     * Reads every remaining row as id, seq, from and to, with id and seq narrowed from long to int
     */
    public static final List readMigrationSteps(final androidx.sqlite.SQLiteStatement statement) {
        // Room schema check code, reached by no app code: it gives way; the code stays below.
        throw new UnsupportedOperationException("Room schema check code");
        /*
        final int idColumn = MediaItemUtils.findColumnIndex(statement, "id");
        final int seqColumn = MediaItemUtils.findColumnIndex(statement, "seq");
        final int fromColumn = MediaItemUtils.findColumnIndex(statement, "from");
        final int toColumn = MediaItemUtils.findColumnIndex(statement, "to");
        final java.util.List list = kotlin.collections.CollectionsKt.createListBuilder();
        while (statement.step()) {
            list.add(new n2.g_2((int)statement.getLong(idColumn), (int)statement.getLong(seqColumn), statement.i(fromColumn), statement.i(toColumn)));
        }
        return kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.build(list));
        */
    }
    
    public static final androidx.room.util.TableInfo.Index readIndexInfo(final androidx.sqlite.SQLiteConnection connection, final String indexName, final boolean unique) {
        // Room schema check code, reached by no app code: it gives way; the code stays below.
        throw new UnsupportedOperationException("Room schema check code");
        /*
        final String string = "PRAGMA index_xinfo(`" + indexName + "`)";
        final androidx.sqlite.SQLiteStatement query = connection.prepare(string);
        readColumns: {
            final androidx.room.util.TableInfo.Index indexInfo;
            try {
                final int seqnoColumn = MediaItemUtils.findColumnIndex(query, "seqno");
                final int cidColumn = MediaItemUtils.findColumnIndex(query, "cid");
                final int nameColumn = MediaItemUtils.findColumnIndex(query, "name");
                final int descColumn = MediaItemUtils.findColumnIndex(query, "desc");
                if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                    break readColumns;
                }
                final LinkedHashMap<Integer, String> linkedHashMap = new LinkedHashMap<Integer, String>();
                final LinkedHashMap<Integer, String> linkedHashMap2 = new LinkedHashMap<Integer, String>();
                while (query.step()) {
                    // Rows with a negative column id are not table columns
                    if ((int)query.getLong(cidColumn) >= 0) {
                        final int seqno = (int)query.getLong(seqnoColumn);
                        final String columnName = query.getText(nameColumn);
                        String order;
                        // Any positive desc value counts as descending, so only 0 or a negative
                        // value gives ASC
                        if (query.getLong(descColumn) > 0L) {
                            order = "DESC";
                        }
                        else {
                            order = "ASC";
                        }
                        linkedHashMap.put(seqno, columnName);
                        linkedHashMap2.put(seqno, order);
                    }
                }
                final Iterable sortedWith = cb.k_2.X(linkedHashMap.entrySet(), new SortComparator(6));
                final ArrayList list = new ArrayList<Object>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
                for (final Map.Entry entry : (Iterable<Map.Entry>)sortedWith) {
                    list.add((String)entry.getValue());
                }
                final List immutableList = kotlin.collections.CollectionsKt.toList(list);
                final Iterable sortedWith2 = cb.k_2.X(linkedHashMap2.entrySet(), new SortComparator(7));
                final ArrayList list2 = new ArrayList<Object>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedWith2, 10));
                for (final Map.Entry entry : (Iterable<Map.Entry>)sortedWith2) {
                    list2.add((String)entry.getValue());
                }
                final List immutableList2 = kotlin.collections.CollectionsKt.toList(list2);
                indexInfo = new androidx.room.util.TableInfo.Index(indexName, unique, immutableList, immutableList2);
            }
            catch (final Throwable t) {
                // The query is passed to the same helper on every exit, the throwing one included,
                // before the throwable is rethrown
                try {
                    throw t;
                }
                finally {
                    kotlin.jdk7.AutoCloseableKt.closeFinally(query, t);
                }
            }
            kotlin.jdk7.AutoCloseableKt.closeFinally(query, null);
            return indexInfo;
        }
        kotlin.jdk7.AutoCloseableKt.closeFinally(query, null);
        return null;
        */
    }
    
    public static final void bindHeader(final RowViewHolder artistRow, final ArtistSummary artistSummary) {
        final ArtistDisplayUi buildDisplayUi = ArtistUtils.buildDisplayUi(artistSummary.artist.name, artistRow.getRoot().getContext().getString(R.string.unknown_artist));
        bindSubtitle(artistRow, buildDisplayUi.avatarText, buildDisplayUi.avatarColor, buildDisplayUi.useFallbackIcon);
        artistRow.getTitle().setText((CharSequence)buildDisplayUi.displayName);
        final TextView subtitle = artistRow.getSubtitle();
        int songCount;
        // A negative count is shown as 0, so the plural lookup never gets a negative quantity; -3
        // reads like 0
        if ((songCount = artistSummary.songCount) < 0) {
            songCount = 0;
        }
        final String quantityString = artistRow.getRoot().getResources().getQuantityString(R.plurals.song_quantity, songCount, new Object[] { songCount });
        subtitle.setText((CharSequence)quantityString);
    }
    
    /**
     * The count text and the container are shown alternately: useFallback hides the text (GONE)
     * and shows the container, and false does the opposite
     */
    public static final void bindSubtitle(final RowViewHolder artistRow, final String text, final int color, final boolean useFallback) {
        artistRow.getCount().setText((CharSequence)text);
        artistRow.getCount().setTextColor(color);
        int visibility;
        if (useFallback) {
            visibility = 8;
        }
        else {
            visibility = 0;
        }
        artistRow.getCount().setVisibility(visibility);
        int visibility2;
        if (useFallback) {
            visibility2 = 0;
        }
        else {
            visibility2 = 8;
        }
        artistRow.getContainer().setVisibility(visibility2);
    }

    /**
     * Sums getElevation over every View ancestor, so a parent at 4 and a grandparent at 2 give 6.
     * Nothing happens unless the overlay provider exists and its flag is set, and y() runs only
     * when the stored value actually changes
     */
    public static void updateElevation(View view, Object shapeDrawable) {
        // Material shape code, reached by no app code: it gives way; the code stays below.
        throw new UnsupportedOperationException("Material shape code");
        /*
        m6.a_2 overlayProvider = shapeDrawable.q.b;
        if (overlayProvider != null && overlayProvider.a) {
            float parentElevation = 0.0f;
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                parentElevation += ((View) parent).getElevation();
            }
            u6.g_2 drawableState = shapeDrawable.q;
            if (drawableState.l != parentElevation) {
                drawableState.l = parentElevation;
                shapeDrawable.y();
            }
        }
        */
    }

    /**
     * Menu order: play next, add to queue, add to playlist, favorite, navigation entries, edit
     * tags, hide, share, ringtone, properties, then one final remove-or-delete entry
     */
    public static final void showSongMenu(Fragment albumFragmentHost, SongEntity songEntity, IntPair intPair) {
        androidx.fragment.app.FragmentManager fragmentManager = albumFragmentHost.getParentFragmentManager();
        // Membership of the song id in this set picks both the label and the icon of the favorite
        // toggle
        boolean contains = ((Set) MusicRepository2.artistsFlow.getValue()).contains(songEntity.id);
        SongActions songActions = new SongActions(albumFragmentHost);
        ArrayList arrayListOf = kotlin.collections.CollectionsKt.arrayListOf(new ActionItem[] { new ActionItem(PlayNextAction.INSTANCE, R.string.play_next, R.drawable.ic_play_next, null, false, false, new ItemActionHandler(songActions, 0), 120), new ActionItem(AddToQueueAction.INSTANCE, R.string.add_to_queue, R.drawable.ic_add_to_queue, null, false, false, new ItemActionHandler(songActions, 11), 120), new ActionItem(AddToPlaylistAction.INSTANCE, R.string.add_to_playlist, R.drawable.ic_add_to_playlist, null, false, false, new ItemActionHandler(songActions, 12), 120) });
        PlaylistDetail playlistDetail = intPair instanceof PlaylistDetail ? (PlaylistDetail) intPair : null;
        // The favorite toggle is left out only when the menu is opened from a FAVORITES playlist
        if (!kotlin.jvm.internal.Intrinsics.areEqual(playlistDetail != null ? playlistDetail.playlistType : null, PlaylistType.FAVORITES)) {
            arrayListOf.add(new ActionItem(FavoriteAction.INSTANCE, contains ? R.string.unfavorite : R.string.favorite, contains ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off, null, false, false, new ItemActionHandler(songActions, 2), 120));
        }
        kotlin.collections.CollectionsKt.addAll(arrayListOf, buildNavigationItems(songEntity, intPair, new ActionDispatcher(6, albumFragmentHost)));
        kotlin.collections.CollectionsKt.addAll(arrayListOf, kotlin.collections.CollectionsKt.listOf(new ActionItem[] { new ActionItem(EditTagsAction.INSTANCE, R.string.edit_tags, R.drawable.ic_edit_tags, null, false, false, new ItemActionHandler(songActions, 1), 120), new ActionItem(HideAction.INSTANCE, R.string.hide, R.drawable.ic_hide, null, false, false, new ItemActionHandler(songActions, 15), 120), new ActionItem(ShareAction.INSTANCE, R.string.share, R.drawable.ic_share, null, false, false, new ItemActionHandler(songActions, 14), 120), new ActionItem(SetAsRingtoneAction.INSTANCE, R.string.set_as_ringtone, R.drawable.ic_ringtone, null, false, false, new ItemActionHandler(songActions, 16), 120), new ActionItem(PropertiesAction.INSTANCE, R.string.properties, R.drawable.ic_info, null, false, false, new ItemActionHandler(songActions, 13), 120) }));
        PlaylistDetail playlistDetail2 = intPair instanceof PlaylistDetail ? (PlaylistDetail) intPair : null;
        Long playlistId = playlistDetail2 != null ? playlistDetail2.playlistId : null;
        // Inside a playlist with a positive id the last entry removes the song from that playlist;
        // anywhere else it deletes the song
        arrayListOf.add(playlistId != null && playlistId > 0L ? new ActionItem(new NamedAction("remove_from_playlist"), R.string.remove_from_playlist, R.drawable.ic_remove, null, false, false, new TaskContinuation(songActions, 21, playlistId), 120) : new ActionItem(DeleteAction.INSTANCE, R.string.delete, R.drawable.ic_delete, null, false, false, new ItemActionHandler(songActions, 10), 120));
        PlaylistSheets.showSongActionMenu(fragmentManager, songEntity, arrayListOf, 0, 0);
    }

    public static void throwInstantiationError(Class<?> cls, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, reflectiveOperationException);
    }

    /**
     * Without song_ids this falls back to the single-song keys: a missing path becomes "", a
     * missing media_store_id reads as 0 rather than null, and only -1 maps to null
     */
    public static final List getSongs(final Bundle bundle) {
        final long[] longArray = bundle.getLongArray("song_ids");
        if (longArray == null) {
            final long songId = bundle.getLong("song_id");
            final String string = bundle.getString("path");
            String path;
            if (string != null) {
                path = string;
            }
            else {
                path = "";
            }
            final long mediaStoreId = bundle.getLong("media_store_id");
            Long storeId;
            if (mediaStoreId != -1L) {
                storeId = mediaStoreId;
            }
            else {
                storeId = null;
            }
            return kotlin.collections.CollectionsKt.listOf(new SongDeleteTarget(songId, storeId, path));
        }
        final String[] stringArray = bundle.getStringArray("paths");
        String[] paths;
        if (stringArray != null) {
            paths = stringArray;
        }
        else {
            paths = new String[0];
        }
        final long[] longArray2 = bundle.getLongArray("media_store_ids");
        long[] mediaStoreIds;
        if (longArray2 != null) {
            mediaStoreIds = longArray2;
        }
        else {
            mediaStoreIds = new long[0];
        }
        // The arrays are paired by index, and entries past the shortest array are dropped. Lengths
        // 3, 2 and 3 give 2 targets
        final int count = Math.min(longArray.length, Math.min(paths.length, mediaStoreIds.length));
        final ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; ++i) {
            final long songId = longArray[i];
            final String path = paths[i];
            final long mediaStoreId = mediaStoreIds[i];
            Long storeId;
            if (mediaStoreId == -1L) {
                storeId = null;
            }
            else {
                storeId = mediaStoreId;
            }
            list.add(new SongDeleteTarget(songId, storeId, path));
        }
        return list;
    }
    
    /**
     * When either list is empty the input list itself comes back, not a copy; otherwise the result
     * is a new list in the original order without the excluded entries
     */
    public static final List excludeSongs(final List list, final List excluded) {
        if (!list.isEmpty() && !excluded.isEmpty()) {
            final Set set = kotlin.collections.CollectionsKt.toSet(excluded);
            final ArrayList result = new ArrayList();
            for (final Object next : list) {
                if (!set.contains((SongDeleteTarget)next)) {
                    result.add(next);
                }
            }
            return result;
        }
        return list;
    }

    /**
     * Escapes each byte for a C-style quoted literal: double quote, single quote and backslash get
     * a backslash, common control bytes get their letter escapes, and printable ASCII passes
     * through as is
     */
    public static String escapeBytes(Object bytes) {
        // Play services measurement code, reached by no app code: it gives way; the code stays below.
        throw new UnsupportedOperationException("Play services measurement code");
        /*
        StringBuilder sb = new StringBuilder(bytes.d());
        for (int i = 0; i < bytes.d(); i++) {
            byte value = bytes.a(i);
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // The byte is signed, so values above 127 show up as negatives and
                                // are escaped. 27 gives \033 and -1 (0xFF) gives \377
                                if (value < 32 || value > 126) {
                                    // Non-printable bytes become a three-digit octal escape
                                    sb.append('\\');
                                    sb.append((char) (((value >>> 6) & 3) + 48));
                                    sb.append((char) (((value >>> 3) & 7) + 48));
                                    sb.append((char) ((value & 7) + 48));
                                } else {
                                    sb.append((char) value);
                                }
                                break;
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
        */
    }
}
