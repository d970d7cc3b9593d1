package app.coroutines3;

import android.content.Context;

import app.coroutines.AppGlobals;
import app.flow3.MediaSuspendLambda;

import java.util.List;

import org.json.JSONArray;

/**
 * Holds the music DataStore, its preference keys and the flows read from it. Static fields
 * initialize in textual order, so the static block must stay above the flow fields. Each flow
 * calls getMusicDataStore, which reads property[0] and musicDataStore.
 */
public final class MusicSettings {
    public static final xb.b_2[] property;
    public static final MusicSettings INSTANCE;
    public static final c1.a_2 musicDataStore;

    static {
        // Delegate property reference passed to musicDataStore.a when the store is resolved.
        qb.o_2 reference = new qb.o_2(MusicSettings.class, "musicSettings", "getMusicSettings(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        property = new xb.b_2[]{reference};
        INSTANCE = new MusicSettings();
        musicDataStore = i3.d0_2.d("music_settings", null, null, 14);
    }

    public static final ResumePlaybackSettings defaultResumeSettings = ResumePlaybackSettings.DEFAULT;

    public static final d1.d_2 musicLastSyncTime = new d1.d_2("music_last_sync_time");

    public static final d1.d_2 miniDuration = new d1.d_2("music_mini_duration");

    public static final d1.d_2 minSizeKb = new d1.d_2("music_min_size_kb");

    public static final d1.d_2 sortBy = new d1.d_2("music_sort_by");

    public static final d1.d_2 playbackSpeed = new d1.d_2("music_playback_speed");

    public static final d1.d_2 resumePlaybackEnabled = new d1.d_2("resume_playback_enabled");

    public static final d1.d_2 resumePlaybackMinDurationSeconds = new d1.d_2("resume_playback_min_duration_seconds");

    public static final d1.d_2 playlistsSortRule = new d1.d_2("music_playlists_sort_rule");

    public static final d1.d_2 folderSortRule = new d1.d_2("music_folder_sort_rule");

    public static final d1.d_2 albumSortRule = new d1.d_2("music_album_sort_rule");

    public static final d1.d_2 artistSortRule = new d1.d_2("music_artist_sort_rule");

    public static final d1.d_2 albumViewMode = new d1.d_2("music_album_view_mode");

    public static final d1.d_2 lastTab = new d1.d_2("music_last_tab");

    public static final d1.d_2 searchHistory = new d1.d_2("music_search_history");

    public static final d1.d_2 safTreeUris = new d1.d_2("music_saf_tree_uris");

    /**
     * Every flow below resolves the store during class initialization, so the first use of
     * MusicSettings already calls AppGlobals.getAppContext.
     */
    public static final fc.q0_2 musicFlow1 = new fc.q0_2(getMusicDataStore().b(), 9);

    public static final fc.q0_2 musicFlow2 = new fc.q0_2(getMusicDataStore().b(), 10);

    public static final fc.q0_2 musicFlow3 = new fc.q0_2(getMusicDataStore().b(), 11);

    public static final fc.q0_2 musicFlow4 = new fc.q0_2(getMusicDataStore().b(), 12);

    public static final fc.q0_2 musicFlow5 = new fc.q0_2(getMusicDataStore().b(), 13);

    public static final fc.q0_2 musicFlow6 = new fc.q0_2(getMusicDataStore().b(), 14);

    public static final fc.q0_2 musicFlow7 = new fc.q0_2(getMusicDataStore().b(), 15);

    public static final fc.q0_2 musicFlow8 = new fc.q0_2(getMusicDataStore().b(), 16);

    public static final fc.q0_2 musicFlow9 = new fc.q0_2(getMusicDataStore().b(), 17);

    public static final fc.q0_2 musicFlow10 = new fc.q0_2(getMusicDataStore().b(), 7);

    public static final fc.q0_2 musicFlow11 = new fc.q0_2(getMusicDataStore().b(), 8);

    public MusicSettings() {}

    /**
     * Parses a JSON array of strings. Null text, and text for which zb.m_2.G holds, return
     * cb.t_2.p without parsing. Entries keep array order and are dropped when empty after
     * zb.m_2.Y.
     */
    public static final List parseStringList(MusicSettings settings, String jsonText) {
        if (jsonText == null) {
            return cb.t_2.p;
        } else if (zb.m_2.G(jsonText)) {
            return cb.t_2.p;
        } else {
            Object safeOrEmpty;
            try {
                JSONArray jsonArray = new JSONArray(jsonText);
                db.c_2 items = cb.l_2.i();
                int i = 0;
                for (int step = jsonArray.length(); i < step; ++i) {
                    // optString turns non-string elements into text, so a number 3 is kept as "3".
                    String value = jsonArray.optString(i);
                    String trimmed = zb.m_2.Y(value).toString();
                    if (trimmed.length() > 0) {
                        items.add(trimmed);
                    }
                }
                safeOrEmpty = cb.l_2.a(items);
            } catch (Throwable e) {
                safeOrEmpty = new bb.j(e);
            }

            // A failed parse yields the empty list.
            return bb.k_2.a(safeOrEmpty) != null ? cb.t_2.p : (List) safeOrEmpty;
        }
    }

    /**
     * Called on every access, including once per flow during class initialization.
     */
    public static z0.g_2 getMusicDataStore() {
        Context context = AppGlobals.getAppContext();
        xb.b_2 settingsProperty = property[0];
        return (z0.g_2) musicDataStore.a(context, settingsProperty);
    }

    /**
     * Passes COROUTINE_SUSPENDED through unchanged so the caller suspends; otherwise returns Unit
     * once the edit has completed.
     */
    public static Object updateList(List value, hb.c_2 continuation) {
        Object obj = k5.a_2.f(getMusicDataStore(), new androidx.lifecycle.q_2(value, null, 17), continuation);
        return obj == gb.a_2.COROUTINE_SUSPENDED ? obj : bb.x_2.a;
    }

    public static Object updateIntValue(int value, hb.i_2 continuation) {
        Object obj = k5.a_2.f(getMusicDataStore(), new MediaSuspendLambda(value, null, 18, false), continuation);
        return obj == gb.a_2.COROUTINE_SUSPENDED ? obj : bb.x_2.a;
    }
}
