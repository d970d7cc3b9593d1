/*
 * Builds a fresh Room database for each test, inserts six song rows with raw SQL, and pages
 * through them with RoomPagingSource under several sort specifications. Each load runs the suspend
 * load function with runBlocking on the IO dispatcher and turns an Error result into a test
 * failure, so the tests only ever see pages. The next or previous key of one page feeds the
 * following Append or Prepend load, which checks that the keyset paging neither repeats nor skips
 * rows. The last test checks that a write to the albums table marks the source invalid.
 */
package app.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagingSource;

import app.coroutines.AppGlobals;
import app.db.model.AlbumEntity;
import app.db.model.SongArtworkItem;
import app.library.LibraryRepository;

import com.pelnotra.arcmusic.data.MusicRoomDatabase;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The Songs tab (job 4): pages of songs in the chosen order, page after page, without the hidden ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RoomPagingSourceTest {
    private MusicRoomDatabase database;

    @Before
    public void open() {
        // getInstance takes no context, so the application context is placed in AppGlobals before
        // the database is built.
        AppGlobals.appContext = RuntimeEnvironment.getApplication();
        // Clearing the cached instance makes getInstance build a new database instead of handing
        // back the one the previous test closed.
        MusicRoomDatabase.instance = null;
        database = MusicRoomDatabase.getInstance();
        // id, title, duration, size, addedTime, is_hidden_path, has_no_media_parent
        song(1, "bravo", 200, 5, 100, 0, 0);
        // Songs 2 and 6 share added time 300 and have titles that differ only in case, so they
        // exercise both the tie-breaker and case-insensitive title order.
        song(2, "Alpha", 300, 4, 300, 0, 0);
        song(3, "charlie", 100, 3, 200, 0, 0);
        // Rows 4 and 5 set the two flags that the showHidden and showNoMedia switches filter on;
        // every other row has both flags at 0.
        song(4, "delta", 300, 2, 400, 1, 0);
        song(5, "echo", 250, 1, 500, 0, 1);
        song(6, "ALPHA", 150, 6, 300, 0, 0);
    }

    @After
    public void close() {
        database.close();
        // Cleared again after closing, so no later caller is handed a closed database.
        MusicRoomDatabase.instance = null;
    }

    private void song(long id, String title, long duration, long size, long added, int hidden, int noMedia) {
        // The varying values are passed as bind arguments. Artist, album, folder and state are the
        // same fixed literals for every row.
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO song (id, path, title, displayName, duration, size, addedTime, artist, artistId, album, albumId,"
                        + " folderPath, folderName, missing_count, state, is_hidden_path, has_no_media_parent)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, 'a', 1, 'b', 1, '/m', 'm', 0, 'NORMAL', ?, ?)",
                new Object[]{id, "/m/" + id + ".mp3", title, title + ".mp3", duration, size, added, hidden, noMedia});
    }

    private RoomPagingSource source(int sortMode, SongSortField field, SortDirection direction, SortTieBreaker tie,
                                    SortDirection tieDirection, boolean showHidden, boolean showNoMedia, Long initialId) {
        return new RoomPagingSource(database, (LibraryRepository) database.artistDao(),
                new SongPagingSortSpec(sortMode, field, direction, tie, tieDirection), showHidden, showNoMedia, initialId);
    }

    private static PagingSource.LoadResult.Page<SongKeysetPageKey, SongArtworkItem> load(
            RoomPagingSource source, PagingSource.LoadParams<SongKeysetPageKey> params) throws InterruptedException {
        // BuildersKt.runBlocking is Kotlin's runBlocking called from Java. The lambda passes the
        // continuation into the suspend load, and the object returned is the LoadResult.
        Object result = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> source.load(params, continuation));
        if (result instanceof PagingSource.LoadResult.Error) {
            // Rethrowing the error's throwable as the cause puts the real database failure in the
            // test report.
            throw new AssertionError(((PagingSource.LoadResult.Error<?, ?>) result).getThrowable());
        }
        // Any result other than a Page, such as LoadResult.Invalid, fails here with a
        // ClassCastException.
        return (PagingSource.LoadResult.Page<SongKeysetPageKey, SongArtworkItem>) result;
    }

    private static List<Long> ids(PagingSource.LoadResult.Page<SongKeysetPageKey, SongArtworkItem> page) {
        List<Long> ids = new ArrayList<>();
        for (SongArtworkItem item : page.getData()) {
            ids.add(item.song.id);
        }
        return ids;
    }

    @Test
    public void newestFirstPagesOnWithoutRepeatsAndLeavesHiddenOut() throws Exception {
        // Newest first with ties broken by ascending id; hidden and no-media songs are excluded.
        RoomPagingSource source = source(0, SongSortField.AddedTime, SortDirection.Desc, SortTieBreaker.Id, SortDirection.Asc, false, false, null);
        // A Refresh with a null key and load size 2 starts at the top of the sorted list.
        PagingSource.LoadResult.Page<SongKeysetPageKey, SongArtworkItem> first = load(source, new PagingSource.LoadParams.Refresh<>(null, 2, false));
        // 4 is on a hidden path and 5 under a .nomedia folder; 2 and 6 share an added time, the lower id first.
        assertEquals(List.of(2L, 6L), ids(first));
        // The first page has no previous key because nothing sorts before it.
        assertNull(first.getPrevKey());
        PagingSource.LoadResult.Page<SongKeysetPageKey, SongArtworkItem> second = load(source, new PagingSource.LoadParams.Append<>(first.getNextKey(), 2, false));
        // With 4 and 5 filtered out, the order by added time is 2 (300), 6 (300), 3 (200), 1
        // (100), so the second page holds the last two.
        assertEquals(List.of(3L, 1L), ids(second));
        PagingSource.LoadResult.Page<SongKeysetPageKey, SongArtworkItem> end = load(source, new PagingSource.LoadParams.Append<>(second.getNextKey(), 2, false));
        // An Append past the last row yields an empty page with a null next key, which ends the
        // paging.
        assertEquals(List.of(), ids(end));
        assertNull(end.getNextKey());
    }

    @Test
    public void titleOrderIgnoresCaseAndShowsHiddenWhenAsked() throws Exception {
        // Title ascending with both switches on, so all six songs take part.
        RoomPagingSource source = source(2, SongSortField.Title, SortDirection.Asc, SortTieBreaker.Id, SortDirection.Asc, true, true, null);
        PagingSource.LoadResult.Page<SongKeysetPageKey, SongArtworkItem> first = load(source, new PagingSource.LoadParams.Refresh<>(null, 3, false));
        // Case is ignored, so "Alpha" (2) and "ALPHA" (6) tie and the lower id decides. They are
        // followed by bravo (1); charlie (3), delta (4) and echo (5) fill the next page.
        assertEquals(List.of(2L, 6L, 1L), ids(first));
        PagingSource.LoadResult.Page<SongKeysetPageKey, SongArtworkItem> second = load(source, new PagingSource.LoadParams.Append<>(first.getNextKey(), 3, false));
        assertEquals(List.of(3L, 4L, 5L), ids(second));
        // Going back from the second page gives the rows before it, in display order.
        PagingSource.LoadResult.Page<SongKeysetPageKey, SongArtworkItem> back = load(source, new PagingSource.LoadParams.Prepend<>(second.getPrevKey(), 2, false));
        // A Prepend of size 2 from the second page's previous key returns 6 and 1, the two rows
        // just before song 3.
        assertEquals(List.of(6L, 1L), ids(back));
    }

    @Test
    public void longestFirstBreaksTiesByTitleThenId() throws Exception {
        // Longest first, with equal durations ordered by title and then by id.
        RoomPagingSource source = source(4, SongSortField.Duration, SortDirection.Desc, SortTieBreaker.TitleThenId, SortDirection.Asc, true, true, null);
        PagingSource.LoadResult.Page<SongKeysetPageKey, SongArtworkItem> first = load(source, new PagingSource.LoadParams.Refresh<>(null, 1, false));
        // Songs 2 and 4 both last 300. "Alpha" sorts before "delta", so 2 comes first. The rest
        // follow by duration: 4 (300), 5 (250), 1 (200), 6 (150), 3 (100).
        assertEquals(List.of(2L), ids(first));
        PagingSource.LoadResult.Page<SongKeysetPageKey, SongArtworkItem> rest = load(source, new PagingSource.LoadParams.Append<>(first.getNextKey(), 10, false));
        assertEquals(List.of(4L, 5L, 1L, 6L, 3L), ids(rest));
    }

    @Test
    public void openingAtASongCentresThePageOnIt() throws Exception {
        // Oldest first: 1, 3, 6, 2, 4, 5 (equal added times put the higher id first).
        RoomPagingSource source = source(1, SongSortField.AddedTime, SortDirection.Asc, SortTieBreaker.Id, SortDirection.Desc, true, true, 4L);
        PagingSource.LoadResult.Page<SongKeysetPageKey, SongArtworkItem> page = load(source, new PagingSource.LoadParams.Refresh<>(null, 3, false));
        // With an initial id of 4 and a load size of 3, the page returned is 6, 2, 4: song 4 with
        // the two rows before it.
        assertEquals(List.of(6L, 2L, 4L), ids(page));
        // Only song 5 sorts after 4, so the next Append holds that single row.
        assertEquals(List.of(5L), ids(load(source, new PagingSource.LoadParams.Append<>(page.getNextKey(), 3, false))));
    }

    @Test
    public void aChangeToTheAlbumsTableInvalidatesTheSource() throws Exception {
        RoomPagingSource source = source(0, SongSortField.AddedTime, SortDirection.Desc, SortTieBreaker.Id, SortDirection.Asc, false, false, null);
        load(source, new PagingSource.LoadParams.Refresh<>(null, 2, false));
        // Inserts an album row through the DAO's suspend insert, run to completion before the
        // polling starts.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                database.songDao().insertAlbum(new AlbumEntity(0, "b", "b", "a", "a", null, null, null), continuation));
        // Invalidation is not visible at once, so the loop polls up to 100 times at 20 ms, about
        // two seconds, and stops as soon as the source reports invalid.
        for (int i = 0; i < 100 && !source.getInvalid(); i++) {
            Thread.sleep(20);
        }
        assertTrue(source.getInvalid());
    }
}
