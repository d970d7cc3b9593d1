/*
 * Central access to the app's "music_settings" Preferences DataStore. The class creates the store
 * through a delegate, declares the typed keys kept in it, builds flows over its data, parses the
 * JSON string lists stored in some keys, and offers suspend helpers that edit the store. Every
 * flow field and the dataStore field call getMusicDataStore while the class initializes, so
 * AppGlobals must already hold an application context the first time MusicSettings is touched.
 */
package app.coroutines3;

import android.content.Context;

import app.coroutines.AppGlobals;
import app.flow3.MediaSuspendLambda;

import java.util.List;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import kotlin.properties.ReadOnlyProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.json.JSONArray;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.PropertyReference2Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class MusicSettings {
    /**
     * Holds the property reference that getMusicDataStore passes to the DataStore delegate as its
     * property argument.
     */
    public static final KProperty[] property;
    public static final MusicSettings INSTANCE;
    public static final ReadOnlyProperty musicDataStore;

    static {
        // This static block must stay above the flow fields. Java runs static initializers in
        // source order, and those fields call getMusicDataStore, which reads property and
        // musicDataStore.
        PropertyReference2Impl reference = new PropertyReference2Impl(MusicSettings.class, "musicSettings", "getMusicSettings(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        property = new KProperty[]{reference};
        INSTANCE = new MusicSettings();
        // The store is created with no corruption handler, no migrations, and a scope on the IO
        // dispatcher with a SupervisorJob, so one failed child job does not cancel the store's
        // scope.
        musicDataStore = PreferenceDataStoreDelegateKt.preferencesDataStore("music_settings", null, context -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }

    public static final ResumePlaybackSettings defaultResumeSettings = ResumePlaybackSettings.DEFAULT;

    /**
     * Stored values are found by key name and type, so renaming any of these strings leaves the
     * values already on disk unreachable.
     */
    public static final Preferences.Key<Long> musicLastSyncTime = new Preferences.Key<>("music_last_sync_time");

    public static final Preferences.Key<Integer> miniDuration = new Preferences.Key<>("music_mini_duration");

    public static final Preferences.Key<Integer> minSizeKb = new Preferences.Key<>("music_min_size_kb");

    public static final Preferences.Key<Integer> sortBy = new Preferences.Key<>("music_sort_by");

    public static final Preferences.Key<Float> playbackSpeed = new Preferences.Key<>("music_playback_speed");

    public static final Preferences.Key<Boolean> resumePlaybackEnabled = new Preferences.Key<>("resume_playback_enabled");

    public static final Preferences.Key<Integer> resumePlaybackMinDurationSeconds = new Preferences.Key<>("resume_playback_min_duration_seconds");

    public static final Preferences.Key<Integer> playlistsSortRule = new Preferences.Key<>("music_playlists_sort_rule");

    public static final Preferences.Key<Integer> folderSortRule = new Preferences.Key<>("music_folder_sort_rule");

    public static final Preferences.Key<Integer> albumSortRule = new Preferences.Key<>("music_album_sort_rule");

    public static final Preferences.Key<Integer> artistSortRule = new Preferences.Key<>("music_artist_sort_rule");

    public static final Preferences.Key<Integer> albumViewMode = new Preferences.Key<>("music_album_view_mode");

    public static final Preferences.Key<Integer> lastTab = new Preferences.Key<>("music_last_tab");

    public static final Preferences.Key<String> searchHistory = new Preferences.Key<>("music_search_history");

    public static final Preferences.Key<String> safTreeUris = new Preferences.Key<>("music_saf_tree_uris");

    /**
     * All of these flows read the same DataStore data flow and differ only in the int passed
     * alongside it.
     */
    public static final fc.q0_2 scanMinDuration = new fc.q0_2(getMusicDataStore().getData(), 9);

    public static final fc.q0_2 scanMinSize = new fc.q0_2(getMusicDataStore().getData(), 10);

    public static final fc.q0_2 playlistsSortRuleFlow = new fc.q0_2(getMusicDataStore().getData(), 11);

    public static final fc.q0_2 folderSortRuleFlow = new fc.q0_2(getMusicDataStore().getData(), 12);

    public static final fc.q0_2 albumSortRuleFlow = new fc.q0_2(getMusicDataStore().getData(), 13);

    public static final fc.q0_2 artistSortRuleFlow = new fc.q0_2(getMusicDataStore().getData(), 14);

    public static final fc.q0_2 albumViewModeFlow = new fc.q0_2(getMusicDataStore().getData(), 15);

    public static final fc.q0_2 musicFlow8 = new fc.q0_2(getMusicDataStore().getData(), 16);

    public static final fc.q0_2 musicFlow9 = new fc.q0_2(getMusicDataStore().getData(), 17);

    public static final fc.q0_2 musicFlow10 = new fc.q0_2(getMusicDataStore().getData(), 7);

    public static final fc.q0_2 musicFlow11 = new fc.q0_2(getMusicDataStore().getData(), 8);

    /** The search screen's name for the search history flow (musicFlow8). */
    public static final fc.q0_2 searchHistoryFlow = musicFlow8;

    /** The music DataStore itself, for callers that edit it. */
    public static final DataStore<Preferences> dataStore = getMusicDataStore();

    public MusicSettings() {}

    /**
     * Parses a JSON array of strings. Null text, and text for which zb.m_2.G holds, return
     * EmptyList.INSTANCE without parsing. Entries keep array order and are dropped when empty after
     * zb.m_2.Y.
     */
    public static final List parseStringList(String jsonText) {
        // Null and blank input return at once, without creating a JSONArray.
        if (jsonText == null) {
            return EmptyList.INSTANCE;
        } else if (StringsKt.isBlank(jsonText)) {
            return EmptyList.INSTANCE;
        } else {
            Object safeOrEmpty;
            try {
                JSONArray jsonArray = new JSONArray(jsonText);
                List items = CollectionsKt.createListBuilder();
                int i = 0;
                // step reads the array length once, before the loop starts.
                for (int step = jsonArray.length(); i < step; ++i) {
                    String value = jsonArray.optString(i);
                    // Each entry is trimmed and kept only if it is non-empty. Example: ["  rock ",
                    // "", "jazz"] gives ["rock", "jazz"].
                    String trimmed = StringsKt.trim(value).toString();
                    if (trimmed.length() > 0) {
                        items.add(trimmed);
                    }
                }
                // build returns the list as read-only.
                safeOrEmpty = CollectionsKt.build(items);
            } catch (Throwable e) {
                // Catching Throwable turns malformed text, such as "abc" or an object instead of
                // an array, into a failure value instead of an exception.
                safeOrEmpty = ResultKt.createFailure(e);
            }

            // A failed parse yields the empty list.
            return safeOrEmpty instanceof Result.Failure ? EmptyList.INSTANCE : (List) safeOrEmpty;
        }
    }

    /**
     * Each call reads the context from AppGlobals again; the delegate creates the DataStore on its
     * first call and returns that same instance afterwards.
     */
    public static DataStore getMusicDataStore() {
        Context context = AppGlobals.getAppContext();
        KProperty settingsProperty = property[0];
        return (DataStore) musicDataStore.getValue(context, settingsProperty);
    }

    public static Object updateList(List value, ContinuationImpl continuation) {
        Object obj = PreferencesKt.edit(getMusicDataStore(), new androidx.lifecycle.q_2(value, null, 17), continuation);
        // If the edit suspended, COROUTINE_SUSPENDED is passed up so the caller suspends too;
        // otherwise the edit has already finished and Unit is returned. updateIntValue below
        // follows the same rule.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    public static Object updateIntValue(int value, SuspendLambda continuation) {
        Object obj = PreferencesKt.edit(getMusicDataStore(), new MediaSuspendLambda(value, null, 18, false), continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
