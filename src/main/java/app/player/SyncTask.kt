package app.player

import app.db.model.IgnoreRuleType as EntryType
import indexing.FileIndexer

internal object SyncTask {
    // Entries only in the current set are added to the index, entries only in the previous set are removed.
    suspend operator fun invoke(
        currentFiles: Set<String>,
        previousFiles: Set<String>,
        currentFolders: Set<String>,
        previousFolders: Set<String>
    ) {
        // Set differences: a path present in both sets is neither added nor removed.
        val addedFiles = currentFiles - previousFiles
        val removedFiles = previousFiles - currentFiles
        val addedFolders = currentFolders - previousFolders
        val removedFolders = previousFolders - currentFolders

        FileIndexer.handleAdded(addedFiles, EntryType.FILE)
        FileIndexer.handleRemoved(removedFiles, EntryType.FILE)
        FileIndexer.handleAdded(addedFolders, EntryType.FOLDER)
        FileIndexer.handleRemoved(removedFolders, EntryType.FOLDER)
    }
}
