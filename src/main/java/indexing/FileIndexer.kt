package indexing

import app.coroutines3.MediaPathResolver
import app.db.model.IgnoreRuleType
import app.sync.MusicRepository2
import app.sync.SongDatabaseHolder
import app.sync.SyncTrigger

/**
 * The hidden-files screen's ignore rules (SyncTask): paths newly hidden get a rule of their type,
 * paths no longer hidden lose theirs; the library rescans after a change so the songs leave or
 * come back.
 */
object FileIndexer {

    suspend fun handleAdded(paths: Set<String>, type: IgnoreRuleType) {
        if (paths.isEmpty()) return
        MediaPathResolver.expandPaths(paths, type)
    }

    suspend fun handleRemoved(paths: Set<String>, type: IgnoreRuleType) {
        if (paths.isEmpty()) return
        val repo = SongDatabaseHolder.songDao
        for (path in paths) {
            // SongRepository.refreshSongs deletes the rule of this path and type.
            repo.refreshSongs(path, type)
        }
        MusicRepository2.syncManager.collectScanRoots(SyncTrigger.FILTER_CHANGED, true)
    }
}
