/*
 * Pages SongArtworkItem rows by keyset rather than by offset: each page key holds an anchor taken
 * from a boundary row, and the next query fetches rows strictly before or after that anchor in the
 * current sort order. load sends refresh, append and prepend to loadInitial, loadNext and
 * loadPrevious. All of them end in queryAfter and queryBefore, and queryAround and loadWindow
 * build a page around a single anchor. An observer is added to the database's invalidation tracker
 * when the source is built, and close removes it once the source is invalidated, so the observer
 * is registered only while the source is valid.
 */
package app.paging

import android.os.Build
import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.db.model.SongArtworkItem
import app.library.LibraryRepository
import app.observer.PagingTableObserver
import com.pelnotra.arcmusic.data.MusicRoomDatabase
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keyset paging source over the albums table.
 */
internal class RoomPagingSource(
    @JvmField val database: MusicRoomDatabase,
    private val context: LibraryRepository,
    private val keyMapper: SongPagingSortSpec,
    private val sortDescending: Boolean,
    private val includeTitles: Boolean,
    private val initialItemId: Long?
) : PagingSource<SongKeysetPageKey, SongArtworkItem>() {

    @JvmField val firstLoad = AtomicBoolean(true)
    /**
     * Held as a field because the same instance given to addObserver in init must be passed to
     * removeObserver in close.
     */
    @JvmField val tableObserver = PagingTableObserver(this, arrayOf("albums"))

    init {
        // register the table observer with the database's invalidation tracker
        database.invalidationTracker.addObserver(tableObserver)
        // runs close() once this source is invalidated
        addInvalidatedCallback(::close)
    }

    /**
     * Registered as the invalidated callback in init, so it runs when Paging invalidates this
     * source and stops table notifications from reaching a source that is no longer used.
     */
    fun close() {
        database.invalidationTracker.removeObserver(tableObserver)
    }

    override suspend fun load(
        params: LoadParams<SongKeysetPageKey>
    ): LoadResult<SongKeysetPageKey, SongArtworkItem> {
        return try {
            // The size is clamped so a zero or negative loadSize still queries at least one row;
            // for example, loadSize 0 becomes 1.
            val size = maxOf(params.loadSize, 1)
            when (params) {
                is LoadParams.Refresh -> loadInitial(size, params.key)
                is LoadParams.Append -> loadNext(params.key, size)
                is LoadParams.Prepend -> loadPrevious(params.key, size)
            }
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a
            // failed load.
            throw ce
        } catch (t: Throwable) {
            // Any other failure, including the IllegalStateException from sortValueOf, becomes a
            // LoadResult.Error page result.
            LoadResult.Error(t)
        }
    }

    /**
     * A key from getRefreshKey centres the page on its anchor with half the rows before it, so
     * size 30 gives limit 15. Without a key, a usable initialItemId centres the page with 8 rows
     * before it. With neither, the list starts from the top.
     */
    private suspend fun loadInitial(
        size: Int,
        cursor: SongKeysetPageKey?
    ): LoadResult.Page<SongKeysetPageKey, SongArtworkItem> {
        if (cursor != null) {
            return queryAround(cursor.anchor, size, size / 2)
        }
        // Ids of zero or below count as absent, and a null lookup result also falls through to
        // loadFirstPage.
        val item: SongArtworkItem? = initialItemId?.takeIf { it > 0L }?.let { id ->
            val dao = context
            h9.v_2.k(dao.db, e9.q1_2(id, sortDescending, includeTitles, dao), true, false)
        }
        return if (item != null) {
            queryAround(keyMapper.anchorOf(item), size, 8)
        } else {
            loadFirstPage(size)
        }
    }

    /**
     * Reads the first size rows with no anchor. prevKey is always null because nothing comes
     * before the top, and nextKey exists only when the page came back full.
     */
    private suspend fun loadFirstPage(size: Int): LoadResult.Page<SongKeysetPageKey, SongArtworkItem> {
        val dao = context
        // Each sortBy value picks the same query with a different mode argument; sortBy 2 and any
        // value without a branch use the else branch.
        val snapshot: List<SongArtworkItem> = when (keyMapper.sortBy) {
            0 -> h9.v_2.k(dao.db, e9.z1_2(sortDescending, includeTitles, size, dao, 1), true, false)
            1 -> h9.v_2.k(dao.db, e9.z1_2(sortDescending, includeTitles, size, dao, 0), true, false)
            3 -> h9.v_2.k(dao.db, e9.z1_2(sortDescending, includeTitles, size, dao, 6), true, false)
            4 -> h9.v_2.k(dao.db, e9.z1_2(sortDescending, includeTitles, size, dao, 4), true, false)
            5 -> h9.v_2.k(dao.db, e9.z1_2(sortDescending, includeTitles, size, dao, 3), true, false)
            6 -> h9.v_2.k(dao.db, e9.z1_2(sortDescending, includeTitles, size, dao, 5), true, false)
            7 -> h9.v_2.k(dao.db, e9.z1_2(sortDescending, includeTitles, size, dao, 2), true, false)
            else -> h9.v_2.k(dao.db, e9.z1_2(sortDescending, includeTitles, size, dao, 7), true, false)
        }
        val nextKey = if (snapshot.size >= size) {
            snapshot.lastOrNull()?.let { lastItem ->
                SongKeysetPageKey(keyMapper.anchorOf(lastItem), KeysetDirection.After)
            }
        } else {
            null
        }
        return createPage(snapshot, null, nextKey)
    }

    /**
     * The prepend key comes from the first returned row, so scrolling back resumes there. The
     * append key is set only on a full page, so size 20 with 12 rows returned gives nextKey null
     * and ends the list.
     */
    private suspend fun loadNext(
        key: SongKeysetPageKey?,
        size: Int
    ): LoadResult.Page<SongKeysetPageKey, SongArtworkItem> {
        // A missing key returns an empty page with no keys, which stops loading in that direction.
        if (key == null) {
            return createPage(emptyList(), null, null)
        }
        val anchor = key.anchor
        val page = queryAfter(anchor, size)
        val prevKey = page.firstOrNull()?.let { firstItem ->
            SongKeysetPageKey(keyMapper.anchorOf(firstItem), KeysetDirection.Before)
        }
        val nextKey = if (page.size >= size) {
            page.lastOrNull()?.let { lastItem ->
                SongKeysetPageKey(keyMapper.anchorOf(lastItem), KeysetDirection.After)
            }
        } else {
            null
        }
        return createPage(page, prevKey, nextKey)
    }

    private suspend fun loadPrevious(
        key: SongKeysetPageKey?,
        size: Int
    ): LoadResult.Page<SongKeysetPageKey, SongArtworkItem> {
        if (key == null) {
            return createPage(emptyList(), null, null)
        }
        val anchor = key.anchor
        // rows come back nearest-first, so flip them into display order
        val page = queryBefore(anchor, size).asReversed()
        // Only a full page can have more rows before it. The next key always points at the last
        // row, so appending from this page resumes right after it.
        val prevKey = if (page.size >= size) {
            page.firstOrNull()?.let { firstItem ->
                SongKeysetPageKey(keyMapper.anchorOf(firstItem), KeysetDirection.Before)
            }
        } else {
            null
        }
        val nextKey = page.lastOrNull()?.let { lastItem ->
            SongKeysetPageKey(keyMapper.anchorOf(lastItem), KeysetDirection.After)
        }
        return createPage(page, prevKey, nextKey)
    }

    /**
     * Each branch compares only the fields its sortBy orders by. sortBy 3 and the else branch use
     * title and id, 0 and 1 use the numeric sort value and id, and 4 to 7 use the sort value,
     * title and id.
     */
    private suspend fun queryAfter(anchor: SongKeysetAnchor, size: Int): List<SongArtworkItem> {
        val dao = context
        return when (keyMapper.sortBy) {
            0 -> h9.v_2.k(
                dao.db,
                e9.a2_2(sortDescending, includeTitles, sortValueOf(anchor), anchor.id, size, dao, 2),
                true,
                false
            )
            1 -> h9.v_2.k(
                dao.db,
                e9.a2_2(sortDescending, includeTitles, sortValueOf(anchor), anchor.id, size, dao, 3),
                true,
                false
            )
            3 -> h9.v_2.k(
                dao.db,
                e9.b2_2(sortDescending, includeTitles, anchor.title, anchor.id, size, dao, 2),
                true,
                false
            )
            4 -> h9.v_2.k(
                dao.db,
                e9.y1_2(sortDescending, includeTitles, sortValueOf(anchor), anchor.title, anchor.id, size, dao, 3),
                true,
                false
            )
            5 -> h9.v_2.k(
                dao.db,
                e9.y1_2(sortDescending, includeTitles, sortValueOf(anchor), anchor.title, anchor.id, size, dao, 2),
                true,
                false
            )
            6 -> h9.v_2.k(
                dao.db,
                e9.y1_2(sortDescending, includeTitles, sortValueOf(anchor), anchor.title, anchor.id, size, dao, 4),
                true,
                false
            )
            7 -> h9.v_2.k(
                dao.db,
                e9.y1_2(sortDescending, includeTitles, sortValueOf(anchor), anchor.title, anchor.id, size, dao, 1),
                true,
                false
            )
            else -> h9.v_2.k(
                dao.db,
                e9.b2_2(sortDescending, includeTitles, anchor.title, anchor.id, size, dao, 1),
                true,
                false
            )
        }
    }

    /**
     * Each branch has to use the same anchor fields as the matching queryAfter branch, so both
     * directions split the order at the same point. Callers reverse the result.
     */
    private suspend fun queryBefore(anchor: SongKeysetAnchor, size: Int): List<SongArtworkItem> {
        val dao = context
        val snapshot: List<SongArtworkItem> = when (keyMapper.sortBy) {
            0 -> h9.v_2.k(
                dao.db,
                e9.a2_2(sortDescending, includeTitles, sortValueOf(anchor), anchor.id, size, dao, 1),
                true,
                false
            )
            1 -> h9.v_2.k(
                dao.db,
                e9.a2_2(sortDescending, includeTitles, sortValueOf(anchor), anchor.id, size, dao, 0),
                true,
                false
            )
            3 -> h9.v_2.k(
                dao.db,
                e9.b2_2(sortDescending, includeTitles, anchor.title, anchor.id, size, dao, 3),
                true,
                false
            )
            4 -> h9.v_2.k(
                dao.db,
                e9.y1_2(sortDescending, includeTitles, sortValueOf(anchor), anchor.title, anchor.id, size, dao, 6),
                true,
                false
            )
            5 -> h9.v_2.k(
                dao.db,
                e9.y1_2(sortDescending, includeTitles, sortValueOf(anchor), anchor.title, anchor.id, size, dao, 5),
                true,
                false
            )
            6 -> h9.v_2.k(
                dao.db,
                e9.y1_2(sortDescending, includeTitles, sortValueOf(anchor), anchor.title, anchor.id, size, dao, 0),
                true,
                false
            )
            7 -> h9.v_2.k(
                dao.db,
                e9.y1_2(sortDescending, includeTitles, sortValueOf(anchor), anchor.title, anchor.id, size, dao, 7),
                true,
                false
            )
            else -> h9.v_2.k(
                dao.db,
                e9.b2_2(sortDescending, includeTitles, anchor.title, anchor.id, size, dao, 0),
                true,
                false
            )
        }
        return snapshot
    }

    private fun createPage(
        data: List<SongArtworkItem>,
        prev: SongKeysetPageKey?,
        next: SongKeysetPageKey?
    ): LoadResult.Page<SongKeysetPageKey, SongArtworkItem> {
        // itemsBefore and itemsAfter are Int.MIN_VALUE, Paging's COUNT_UNDEFINED, because keyset
        // queries never count the rows outside the page.
        return LoadResult.Page(data, prev, next, Int.MIN_VALUE, Int.MIN_VALUE)
    }

    /**
     * The anchor's row is read again by id, then up to limit rows before it and the remaining
     * slots after it are fetched. If the row no longer exists, loadWindow works from the old
     * anchor instead.
     */
    private suspend fun queryAround(
        anchor: SongKeysetAnchor,
        size: Int,
        limit: Int
    ): LoadResult.Page<SongKeysetPageKey, SongArtworkItem> {
        val counter = context
        val item: SongArtworkItem? = h9.v_2.k(
            counter.db,
            e9.q1_2(anchor.id, sortDescending, includeTitles, counter),
            true,
            false
        )
        if (item == null) {
            return loadWindow(anchor, size, limit)
        }
        // Anchoring on the row just read, rather than on the key, keeps the neighbours right if
        // the row's sort fields changed after the key was made.
        val itemAnchor = keyMapper.anchorOf(item)
        // the item itself takes one slot; split the rest before and after it
        val beforeCount = limit.coerceIn(0, maxOf(size - 1, 0))
        // Example: size 20 and limit 8 give beforeCount 8 and afterCount 11, so the page holds 8 +
        // 1 + 11 = 20 rows; size 1 gives 0 and 0, so only the item is returned.
        val afterCount = maxOf(size - beforeCount - 1, 0)
        val before: List<SongArtworkItem> = if (beforeCount > 0) {
            queryBefore(itemAnchor, beforeCount).asReversed()
        } else {
            emptyList()
        }
        val after: List<SongArtworkItem> = if (afterCount > 0) {
            queryAfter(itemAnchor, afterCount)
        } else {
            emptyList()
        }
        val combined = before + item + after
        // A side keeps its key only if it came back full. With beforeCount 0 the check passes, and
        // the prepend key points at the item itself.
        val prevKey = if (before.size >= beforeCount) {
            combined.firstOrNull()?.let { firstItem ->
                SongKeysetPageKey(keyMapper.anchorOf(firstItem), KeysetDirection.Before)
            }
        } else {
            null
        }
        val nextKey = if (after.size >= afterCount) {
            combined.lastOrNull()?.let { lastItem ->
                SongKeysetPageKey(keyMapper.anchorOf(lastItem), KeysetDirection.After)
            }
        } else {
            null
        }
        return createPage(combined, prevKey, nextKey)
    }

    /**
     * No centre row is counted here, so the rows before and after the anchor together aim to fill
     * width.
     */
    private suspend fun loadWindow(
        anchor: SongKeysetAnchor,
        width: Int,
        limit: Int
    ): LoadResult.Page<SongKeysetPageKey, SongArtworkItem> {
        var beforeCount = limit.coerceIn(0, width)
        var before: List<SongArtworkItem> = if (beforeCount > 0) {
            queryBefore(anchor, beforeCount).asReversed()
        } else {
            emptyList()
        }
        // The after side takes whatever the before side left: width 20, limit 8 and only 5 rows
        // found before give afterCount 15.
        val afterCount = width - before.size
        val after: List<SongArtworkItem> = if (afterCount > 0) {
            queryAfter(anchor, afterCount)
        } else {
            emptyList()
        }
        // too few rows after the anchor: fill the page with more rows before it
        if (after.size < afterCount && before.size == beforeCount) {
            // This runs only when the before side was full, since a short before side means no
            // more rows exist there. With width 20, limit 8, 8 rows before and only 4 after,
            // beforeCount becomes 16 and the page can still reach 20.
            beforeCount = width - after.size
            before = queryBefore(anchor, beforeCount).asReversed()
        }
        val combined = before + after
        if (combined.isNotEmpty()) {
            // beforeCount may have grown in the refill above, so the prepend key is checked
            // against the new target; a target of zero counts as full.
            val prevKey = if (beforeCount <= 0 || before.size >= beforeCount) {
                combined.firstOrNull()?.let { firstItem ->
                    SongKeysetPageKey(keyMapper.anchorOf(firstItem), KeysetDirection.Before)
                }
            } else {
                null
            }
            val nextKey = if (afterCount <= 0 || after.size >= afterCount) {
                combined.lastOrNull()?.let { lastItem ->
                    SongKeysetPageKey(keyMapper.anchorOf(lastItem), KeysetDirection.After)
                }
            } else {
                null
            }
            return createPage(combined, prevKey, nextKey)
        }
        // An empty window means no rows were found on either side of the anchor, so the refresh
        // falls back to the top of the list.
        return loadFirstPage(width)
    }

    /**
     * Used by init to attach close, which removes the table observer when this source is
     * invalidated.
     */
    fun addInvalidatedCallback(callback: () -> Unit) {
        registerInvalidatedCallback(callback)
    }

    /**
     * A refresh starts around the item closest to the list position last shown.
     */
    override fun getRefreshKey(state: PagingState<SongKeysetPageKey, SongArtworkItem>): SongKeysetPageKey? {
        // A null key before anything has been shown makes the refresh start from initialItemId or
        // from the top.
        val item = state.anchorPosition?.let { state.closestItemToPosition(it) } ?: return null
        // loadInitial ignores the direction of a refresh key and centres the page on its anchor.
        return SongKeysetPageKey(keyMapper.anchorOf(item), KeysetDirection.Around)
    }

    /**
     * Only numeric sorts call this. A missing sortValueLong throws, and load turns that into
     * LoadResult.Error.
     */
    private fun sortValueOf(anchor: SongKeysetAnchor): Long {
        val value = anchor.sortValueLong
        if (value != null) {
            return value
        }
        throw IllegalStateException(
            "Missing non-title sort value for sortBy=${keyMapper.sortBy}, anchor=$anchor"
        )
    }
}
