package app.player

import entries.EntryType
import indexing.FileIndexer
import kotlin.coroutines.cancellation.CancellationException
import linking.LinkState
import model.Crossfade
import model.LinkOptions
import model.LinkTarget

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

    suspend operator fun invoke(
        controller: SessionController,
        target: LinkTarget,
        options: LinkOptions
    ): Crossfade {
        val source = controller.sessionFor(target.id)
        // Linking needs a prepared session for the same target that is already ready; otherwise
        // this throws IllegalStateException.
        val linked = checkNotNull(
            controller.preparedSession?.takeIf { it.target == target && it.isReady }
        )
        val backend = checkNotNull(source.backend as? LinkableBackend) {
            "Current backend cannot link"
        }
        check(linked.backend is LinkableBackend)
        // Only one link, crossfade or pending transfer may run at a time.
        check(
            controller.activeLink == null &&
                controller.crossfade == null &&
                controller.pendingTransfer == null
        )

        val link = LinkState(target, source, linked, options)
        // Registered before preparing, so the failure path can tell whether this link is still the
        // active one.
        controller.activeLink = link

        try {
            controller.prepare(linked)
            controller.runOn(
                source,
                LinkBlock(backend, linked, controller, link, source, options, null)
            )
            return link.result.await()
        } catch (e: CancellationException) {
            // Cancellation propagates without resetting the link.
            throw e
        } catch (e: Exception) {
            // Only tear the link down if it is still the active one.
            if (controller.activeLink === link) {
                controller.resetLink(true)
            }
            throw e
        }
    }
}
