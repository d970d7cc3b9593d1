package sync

import app.db.model.SongEntity
import app.db.model.SongFileFactPatch

/** The scanned songs split into updates of stored rows and new rows, with the paths merged duplicates left. */
class SongPartition(val updates: List<SongFileFactPatch>, val inserts: List<SongEntity>, val removedPaths: List<String>)

/** The stored rows of the scanned songs in input order, with the paths merged duplicates left. */
class SyncResult(val items: List<SongEntity>, val removedPaths: List<String>)
