/*
 * Loads a browse listing of songs and folders from ignore-rule records, or sorts a list it was
 * given, depending on the step fixed at construction. For step 0, each record is split by its type
 * into file paths and folder paths. Those paths are normalized, blank results are dropped, and
 * duplicates are removed. File paths are resolved to songs and folder paths become folder entries,
 * and both lists are sorted and returned together. Any other step sorts the held entries with a
 * comparator chosen by mode and keeps the sorted list in the instance.
 */
package app.sync

import app.db.DbCalls as QueryRunner
import app.db.model.IgnoreRuleType as EntryType
import app.db.model.FolderInfo
import app.db.model.SongState
import ordering.ChainedComparator
import ordering.LocaleComparator
import ordering.LocaleKeyComparator
import ordering.ThenByComparator
import app.coroutines.ResultDispatcher as DaoQuery
import app.db.model.IgnoreRuleEntity
import app.sync.MusicHiddenFilesSnapshot as BrowseResult
import app.sync.SongComparator as EntryComparator
import app.sync.SongDatabaseHolder as Daos
import app.settings.FolderSettings
import app.artist.OrderedComparator
import app.artist.SortComparator
import app.artist.SortOrderComparator
import java.io.File
import java.util.Locale

public class FileListSorter(entries: List<Any?>, mode: Int, step: Int) {
    private var entries: List<Any?>
    private val mode: Int
    private val step: Int

    init {
        this.mode = mode
        this.entries = entries
        this.step = step
    }

    /**
     * Gives an empty list with step 0, so a call runs the load branch.
     */
    public constructor() : this(emptyList(), 0, 0)

    // Step 0 loads the browse entries; steps 1 and 2 sort the given entries by mode.
    public suspend operator fun invoke(): Any? {
        when (step) {
            0 -> {
                val fileDao = Daos.fileDao
                // The query result is cast to ignore-rule entities, and their type and path fields
                // drive the two splits below.
                val all = QueryRunner.run(fileDao.db, DaoQuery(3, fileDao), true, false) as List<IgnoreRuleEntity>

                // If two records normalize to the same string, distinct() keeps only the first, so
                // each path appears once.
                val filePaths = all
                    .filter { it.type == EntryType.FILE }
                    .map { PathNormalizer.shared.normalize(it.path) as String }
                    .filter { it.isNotBlank() }
                    .distinct()
                val folderPaths = all
                    .filter { it.type == EntryType.FOLDER }
                    .map { PathNormalizer.shared.normalize(it.path) as String }
                    .filter { it.isNotBlank() }
                    .distinct()

                // Songs whose state is MISSING are dropped before sorting, so they never reach the
                // result.
                val songs = Repositories.music.resolveFiles(filePaths)
                    .filter { it.song.state != SongState.MISSING }
                    .sortedWith(EntryComparator(8))

                // Custom folders that no longer exist on disk are skipped
                val customFolders = FolderSettings.customFolders()
                val folders = folderPaths
                    .mapNotNull { p ->
                        if (customFolders.contains(p) && !File(p).exists()) {
                            null
                        } else {
                            // The display name is the text after the last '/', or the whole path
                            // when there is none, so "/a/b" gives "b" and "b" gives "b"; the
                            // numeric fields start at zero.
                            FolderInfo(p, p.substringAfterLast('/', p), 0, 0L, 0L, 0L)
                        }
                    }
                    .sortedWith(EntryComparator(9))

                return BrowseResult(songs, folders)
            }
            1 -> {
                // With zero or one entry there is nothing to order, so no comparator is built.
                if (entries.size <= 1) return entries
                val order = LocaleSortKeyExtractor(Locale.getDefault(), 2)
                // Modes with no case of their own fall to the else comparator.
                val comparator = when (mode) {
                    301 -> SortOrderComparator(26, SortComparator(19))
                    302 -> SortOrderComparator(18, SortComparator(15))
                    2 -> SortOrderComparator(19, LocaleComparator(order, 0))
                    3 -> SortOrderComparator(20, LocaleComparator(order, 1))
                    4 -> SortOrderComparator(21, SortComparator(20))
                    5 -> SortOrderComparator(22, SortComparator(16))
                    6 -> SortOrderComparator(23, SortComparator(21))
                    7 -> SortOrderComparator(24, SortComparator(17))
                    else -> SortOrderComparator(25, SortComparator(18))
                }
                // Storing the result back means a later call on the same instance sorts the
                // already sorted list.
                entries = entries.sortedWith(comparator)
                return entries
            }
            else -> {
                if (entries.size <= 1) return entries
                val order = LocaleSortKeyExtractor(Locale.getDefault(), 3)
                // Mode 2 has no case in this table, so here it takes the else branch like any
                // unknown mode.
                val comparator: Comparator<Any?> = when (mode) {
                    0 -> SortOrderComparator(28, SortComparator(25))
                    1 -> ChainedComparator(SortComparator(22), 4)
                    3 -> ChainedComparator(LocaleKeyComparator(order, 1), 3)
                    4 -> SortOrderComparator(29, OrderedComparator(SortComparator(26), order, 28))
                    5 -> ChainedComparator(OrderedComparator(SortComparator(23), order, 29), 0)
                    6 -> ChainedComparator(ThenByComparator(SortComparator(27), order, 0), 1)
                    7 -> ChainedComparator(ThenByComparator(SortComparator(24), order, 1), 2)
                    else -> SortOrderComparator(27, LocaleKeyComparator(order, 0))
                }
                entries = entries.sortedWith(comparator)
                return entries
            }
        }
    }
}
