package com.pelnotra.arcmusic;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import app.sortoption.SortBottomSheetFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.coroutines.AppGlobals;
import app.db.model.SongEntity;
import app.playback2.PlaybackConnection;
import app.sync.MusicRepository;
import com.pelnotra.arcmusic.playback.MusicPlayService;
import com.pelnotra.arcmusic.data.MusicRoomDatabase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper (no test): starts the program as the launcher does, with music access and the device
 * audio below in MediaStore, and finds the screens the start shows.
 */
public final class ProgramStart {
    /**
     * MediaStore's audio table as a device holds it: two albums by two artists in two folders (a test
     * may put in another row, and put the rows back after).
     */
    public static class DeviceAudio extends ContentProvider {
        public static Object[][] ROWS = {
            {1L, "/storage/emulated/0/Music/Blue/01 All I Want.mp3", "All I Want", 215000L, 3000000L, "Joni", "Blue", 1971, "Joni"},
            {2L, "/storage/emulated/0/Music/Blue/02 River.mp3", "River", 240000L, 4000000L, "Joni", "Blue", 1971, "Joni"},
            {3L, "/storage/emulated/0/Download/Kind of Blue/So What.mp3", "So What", 545000L, 9000000L, "Miles", "Kind of Blue", 1959, "Miles"},
            {4L, "/storage/emulated/0/Ringtones/Ring.mp3", "Ring", 5000L, 90000L, "Phone", "Tones", null, null},
        };
        static final String[] COLUMNS = {"_id", "_data", "title", "duration", "size", "artist", "album", "year", "album_artist"};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // A row's own uri (.../audio/media/<id>) gives that row alone.
            String id = uri.getLastPathSegment();
            for (Object[] row : ROWS) {
                if (id != null && id.matches("\\d+") && !id.equals(String.valueOf(row[0]))) continue;
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    for (int c = 0; c < COLUMNS.length; c++) if (COLUMNS[c].equals(projection[i])) values[i] = row[c];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * MediaStore as the device holds the songs a test put in the library (ProgramWithSongs, PlayerProgram,
     * LibraryScreens), so the start's sync finds them there; a song with no MediaStore id is listed under
     * its library id.
     */
    public static class LibraryAudio extends ContentProvider {
        public static final List<SongEntity> SONGS = new CopyOnWriteArrayList<>();

        /** The device holds these songs too; this provider is the test's MediaStore from now on. */
        public static void add(List<SongEntity> songs) {
            SONGS.addAll(songs);
            Robolectric.setupContentProvider(LibraryAudio.class, "media");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String id = uri.getLastPathSegment();
            for (SongEntity song : SONGS) {
                long mediaId = song.mediaStoreId != null ? song.mediaStoreId : song.id;
                if (id != null && id.matches("\\d+") && Long.parseLong(id) != mediaId) continue;
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = column(song, mediaId, projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        private static Object column(SongEntity song, long mediaId, String name) {
            switch (name) {
                case "_id": return mediaId;
                case "_data": return song.path;
                case "_display_name": return song.displayName;
                case "title": return song.title;
                case "duration": return song.duration;
                case "_size": return song.size;
                case "mime_type": return song.mimeType;
                case "artist": return song.artist;
                case "artist_id": return song.artistId;
                case "album": return song.album;
                case "album_id": return song.albumId;
                case "album_artist": return song.albumArtist;
                case "year": return song.year;
                case "track": case "cd_track_number": return song.track;
                case "disc_number": return song.discNumber;
                case "composer": return song.composer;
                case "genre": return song.genre;
                default: return null;
            }
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    public static final String[] MUSIC = {Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};

    public ActivityController<MainActivity> controller;
    private ServiceController<MusicPlayService> service;

    /** Starts MainActivity with music access and returns the screen the nav host shows. */
    public Fragment start() {
        return start(true);
    }

    public Fragment start(boolean musicAccess) {
        AppGlobals.appContext = RuntimeEnvironment.getApplication();
        if (musicAccess) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MUSIC);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(MUSIC);
        Robolectric.setupContentProvider(DeviceAudio.class, "media");
        // One database per process: the one the library repository opened first (an earlier test's
        // reset of MusicRoomDatabase.instance would give the tabs' paging and the sync two).
        MusicRoomDatabase.instance = MusicRepository.database;
        // The app's bind to the playback service gets the created service's binder.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), MusicPlayService.class).setAction("com.pelnotra.arcmusic.playback.BIND");
        service = Robolectric.buildService(MusicPlayService.class, bind).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicPlayService.class), service.get().onBind(bind));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return screen();
    }

    public Fragment screen() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Home's library page at the position (songs, playlists, folders, albums, artists), once it is shown. */
    public Fragment page(int position) {
        Fragment home = screen();
        ViewPager2 pager = home.requireView().findViewById(R.id.viewPager);
        pager.setCurrentItem(position, false);
        waitFor(() -> home.getChildFragmentManager().findFragmentByTag("f" + position) != null);
        return home.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * The user pulls the library page's list down: the page's refresh listener (kept in the layout's
     * tag) syncs the library; returns once the songs table holds the device audio.
     */
    public static void pullToRefresh(Fragment page) {
        SwipeRefreshLayout layout = page.requireView().findViewById(R.id.swipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) layout.getTag()).onRefresh();
        // A pull cleans: the songs table ends holding exactly the device's rows (the ringtone ignored).
        waitFor(() -> count("SELECT id FROM song") == DeviceAudio.ROWS.length
                && count("SELECT id FROM song WHERE mediaStoreId BETWEEN 1 AND " + DeviceAudio.ROWS.length) == DeviceAudio.ROWS.length);
    }

    /** The page's list once it shows at least the given rows. */
    public static RecyclerView list(Fragment page, int id, int rows) {
        RecyclerView list = page.requireView().findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows && list.getChildCount() > 0);
        return list;
    }

    /** The user taps the list's row at the position. */
    public static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> false);
    }

    /** In the open sort sheet the user picks the group at the index, then the option, then Apply. */
    public static void pickSort(FragmentManager manager, int group, int option) {
        waitFor(() -> manager.findFragmentByTag("sort_by_bottom_sheet") != null);
        SortBottomSheetFragment sheet = (SortBottomSheetFragment) manager.findFragmentByTag("sort_by_bottom_sheet");
        RadioGroup groups = sheet.getBinding().groupsRadioGroup;
        groups.getChildAt(group).performClick();
        sheet.getBinding().optionsRadioGroup.findViewWithTag(option).performClick();
        sheet.getBinding().applyButton.performClick();
        waitFor(() -> false);
    }

    /** The texts the row at the position shows. */
    public static String rowText(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? "" : texts(row.itemView);
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    public static int count(String sql) {
        try (Cursor cursor = MusicRoomDatabase.getInstance().getOpenHelper().getReadableDatabase().query(sql)) {
            return cursor.getCount();
        }
    }

    /** Runs the main looper until the condition holds (the database and sync work on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try { Thread.sleep(30); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        ShadowLooper.idleMainLooper();
    }

    public void finish() {
        if (controller != null) controller.pause().stop().destroy();
        if (service != null) service.destroy();
        // The process's binding dies with the service: the next test binds its own.
        PlaybackConnection.disconnect();
        // The next test opens its own database, as a new process would.
        MusicRoomDatabase.instance = null;
    }
}
