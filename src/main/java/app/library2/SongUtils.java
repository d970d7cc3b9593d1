/*
 * Static helpers for the library screens: label styling, artist-row building and binding, the song
 * action menu, Bundle packing of delete targets, typeface weight adjustment and reflective
 * GlideModule loading. The menu path runs from showSongMenu to songMenuItems, which appends
 * entries from buildNavigationItems. The screen tag passed down that path decides which entries
 * appear. putSongs and getSongs share three Bundle keys and the -1 marker for an absent
 * media-store id, so a change to one must be mirrored in the other. Subclasses supply createIntent
 * and parseResult.
 */
package app.library2;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.module.GlideModule;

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
import java.util.List;
import java.util.Objects;
import java.util.Set;

public abstract class SongUtils {
    /**
     * Text and icon get the same colour, taken from the appColorOnSurfaceVariant theme attribute.
     * Mutating the drawable gives it its own state, so the tint does not spread to other users of
     * the same resource. The icon goes on the start side in relative layout terms. If the drawable
     * can't be loaded, no start icon is set, but the text and colour still apply.
     */
    public static final void styleLabel(final AppCompatTextView textView, final int textRes, final int iconRes) {
        ColorStateList valueOf = ColorStateList.valueOf(com.google.android.gms.internal.measurement.h4_2.k(textView, R.attr.appColorOnSurfaceVariant));
        final Drawable drawable = com.bumptech.glide.d_2.f(textView.getContext(), iconRes);
        Drawable mutate;
        if (drawable != null) {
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
        // rootLayout is null-checked first, so a binding without a root fails here with
        // NullPointerException rather than later inside the holder. title and more are cast to the
        // view types the holder expects.
        return new ArtistItemHolder(Objects.requireNonNull(artistEntryBinding.rootLayout), (TextView)artistEntryBinding.title, artistEntryBinding.subtitle, artistEntryBinding.avatarText, artistEntryBinding.avatarFallback, (AppCompatImageView)artistEntryBinding.more);
    }
    
    /**
     * Adds "go to album" unless the tag is the album screen, and "go to artist" unless it is the
     * artist screen. Each entry also needs a non-null id greater than 0. Both entries wrap the
     * same task in ResultErrorMapper, 0 for album and 1 for artist. For example, on the album
     * screen with artistEntityId 5, only the artist entry is returned. The result may be empty and
     * cannot be modified.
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
    
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }
    
    /**
     * Default returns null, so callers of an instance that doesn't override this must handle a
     * null config.
     */
    public MultiCallbackHandler createConfig(final Context context, final Object o) {
        return null;
    }

    /**
     * Works only from API 31, where Configuration carries fontWeightAdjustment. The adjustment is
     * added to the typeface's weight and clamped to 1..1000, keeping italic. For example, 400 +
     * 300 gives 700, and 900 + 300 clamps to 1000. It returns null rather than the input when the
     * API is older, the adjustment is 0 or the undefined value Integer.MAX_VALUE, or the typeface
     * is null.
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

    // Instantiates the named class and returns it; a class that is not a GlideModule ends in an exception.
    public static GlideModule loadGlideModule(String str) {
        Object instance;
        Class cls;
        try {
            cls = Class.forName(str);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            // Needs an accessible no-argument constructor. A missing constructor, an abstract
            // class, an access failure or a constructor that throws all end in the
            // RuntimeException that names the class.
            instance = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (InstantiationException e) {
            // throwInstantiationError always throws; the throw null only lets Java treat this
            // branch as ending without assigning instance.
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
        if (!(instance instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + instance);
        }
        return (GlideModule) instance;
    }

    public abstract Object parseResult(Intent intent, int resultCode);

    /**
     * Stores the targets as three parallel arrays under song_ids, paths and media_store_ids, in
     * list order, so index i in each array describes the same song. A null mediaStoreId is written
     * as -1, which getSongs reads back as null, so -1 cannot serve as a real id. An empty list
     * writes three empty arrays. Every element must be a SongDeleteTarget, or the cast throws.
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
    
    public static final void bindHeader(final RowViewHolder artistRow, final ArtistSummary artistSummary) {
        // Name, avatar text, colour and fallback flag all come from ArtistUtils.buildDisplayUi,
        // which receives the localized unknown_artist string as its second argument.
        final ArtistDisplayUi buildDisplayUi = ArtistUtils.buildDisplayUi(artistSummary.artist.name, artistRow.getRoot().getContext().getString(R.string.unknown_artist));
        bindSubtitle(artistRow, buildDisplayUi.avatarText, buildDisplayUi.avatarColor, buildDisplayUi.useFallbackIcon);
        artistRow.getTitle().setText((CharSequence)buildDisplayUi.displayName);
        final TextView subtitle = artistRow.getSubtitle();
        int songCount;
        // A negative count is raised to 0 before the plural lookup. For example, -3 selects and
        // prints the quantity string for 0.
        if ((songCount = artistSummary.songCount) < 0) {
            songCount = 0;
        }
        final String quantityString = artistRow.getRoot().getResources().getQuantityString(R.plurals.song_quantity, songCount, new Object[] { songCount });
        subtitle.setText((CharSequence)quantityString);
    }
    
    /**
     * Despite the name, this fills the count view with the avatar text and colour, then shows
     * either that view or the container, never both. With useFallback true, the count is GONE (8)
     * and the container VISIBLE (0); with false, the reverse.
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

    public static final void showSongMenu(Fragment albumFragmentHost, SongEntity songEntity, IntPair intPair) {
        // The sheet is shown through the host's parent fragment manager, not its child manager.
        // Navigation entries call back through the ActionDispatcher built from the host.
        androidx.fragment.app.FragmentManager fragmentManager = albumFragmentHost.getParentFragmentManager();
        PlaylistSheets.showSongActionMenu(fragmentManager, songEntity, songMenuItems(albumFragmentHost, songEntity, intPair, new ActionDispatcher(6, albumFragmentHost)), 0, 0);
    }

    /** The song menu's items (the player's menu too); navigate opens the album or artist collection. */
    public static final ArrayList songMenuItems(Fragment albumFragmentHost, SongEntity songEntity, IntPair intPair, kotlin.jvm.functions.Function1 navigate) {
        // Favourite state is read once from the flow's current value, so labels reflect the state
        // at build time.
        boolean contains = ((Set) MusicRepository2.favoritesFlow.getValue()).contains(songEntity.id);
        SongActions songActions = new SongActions(albumFragmentHost);
        // The fixed head of the menu: play next, add to queue, add to playlist. The number given
        // to ItemActionHandler picks the SongActions operation, so each number must stay paired
        // with its label and icon.
        ArrayList arrayListOf = kotlin.collections.CollectionsKt.arrayListOf(new ActionItem[] { new ActionItem(PlayNextAction.INSTANCE, R.string.play_next, R.drawable.ic_play_next, null, false, false, new ItemActionHandler(songActions, 0), 120), new ActionItem(AddToQueueAction.INSTANCE, R.string.add_to_queue, R.drawable.ic_add_to_queue, null, false, false, new ItemActionHandler(songActions, 11), 120), new ActionItem(AddToPlaylistAction.INSTANCE, R.string.add_to_playlist, R.drawable.ic_add_to_playlist, null, false, false, new ItemActionHandler(songActions, 12), 120) });
        PlaylistDetail playlistDetail = intPair instanceof PlaylistDetail ? (PlaylistDetail) intPair : null;
        // The favourite toggle is omitted only in a favourites playlist. Elsewhere its label and
        // icon follow the state read above.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(playlistDetail != null ? playlistDetail.playlistType : null, PlaylistType.FAVORITES)) {
            arrayListOf.add(new ActionItem(FavoriteAction.INSTANCE, contains ? R.string.unfavorite : R.string.favorite, contains ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off, null, false, false, new ItemActionHandler(songActions, 2), 120));
        }
        kotlin.collections.CollectionsKt.addAll(arrayListOf, buildNavigationItems(songEntity, intPair, navigate));
        // These come after the navigation entries, in this order: edit tags, hide, share,
        // ringtone, properties.
        kotlin.collections.CollectionsKt.addAll(arrayListOf, kotlin.collections.CollectionsKt.listOf(new ActionItem[] { new ActionItem(EditTagsAction.INSTANCE, R.string.edit_tags, R.drawable.ic_edit_tags, null, false, false, new ItemActionHandler(songActions, 1), 120), new ActionItem(HideAction.INSTANCE, R.string.hide, R.drawable.ic_hide, null, false, false, new ItemActionHandler(songActions, 15), 120), new ActionItem(ShareAction.INSTANCE, R.string.share, R.drawable.ic_share, null, false, false, new ItemActionHandler(songActions, 14), 120), new ActionItem(SetAsRingtoneAction.INSTANCE, R.string.set_as_ringtone, R.drawable.ic_ringtone, null, false, false, new ItemActionHandler(songActions, 16), 120), new ActionItem(PropertiesAction.INSTANCE, R.string.properties, R.drawable.ic_info, null, false, false, new ItemActionHandler(songActions, 13), 120) }));
        PlaylistDetail playlistDetail2 = intPair instanceof PlaylistDetail ? (PlaylistDetail) intPair : null;
        Long playlistId = playlistDetail2 != null ? playlistDetail2.playlistId : null;
        // The last item depends on context. Inside a playlist whose id is non-null and greater
        // than 0, it removes the song from that playlist through TaskContinuation, which carries
        // the id. In every other case it deletes the song.
        arrayListOf.add(playlistId != null && playlistId > 0L ? new ActionItem(new NamedAction("remove_from_playlist"), R.string.remove_from_playlist, R.drawable.ic_remove, null, false, false, new TaskContinuation(songActions, 21, playlistId), 120) : new ActionItem(DeleteAction.INSTANCE, R.string.delete, R.drawable.ic_delete, null, false, false, new ItemActionHandler(songActions, 10), 120));
        return arrayListOf;
    }

    public static void throwInstantiationError(Class<?> cls, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, reflectiveOperationException);
    }

    /**
     * Reverses putSongs. Without song_ids it falls back to the single-song keys song_id, path and
     * media_store_id and returns one target. A missing path becomes the empty string, and a stored
     * -1 becomes a null media-store id. A missing media_store_id reads as 0 through
     * Bundle.getLong, not as null.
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
        // Arrays of unequal length are cut to the shortest. For example, 3 ids, 2 paths and 3
        // store ids give 2 targets. A missing paths or media_store_ids array counts as length 0,
        // which yields an empty list.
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
     * When either list is empty, the input list itself is returned. Otherwise a new list keeps
     * input order, including duplicates, minus any element found in the excluded set. Matching
     * uses SongDeleteTarget equality and hashing, and every element must be a SongDeleteTarget.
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
}
