package app.library2

import app.content.LibraryItem
import androidx.paging.PagingData

/**
 * Handles a value collected in [SongsTabFragment]; [delegate] holds that value:
 *   0 — passes a [LibraryItem] to [SongsTabActions.handleItem]
 *   otherwise — submits an [ItemPage] to the fragment's adapter
 */
internal class ItemCollectContinuation(
    private val owner: SongsTabFragment,
    private val label: Int,
    private var delegate: Any? = null,
) {

    internal suspend fun invoke() {
        when (label) {
            // Label 0 needs a LibraryItem in delegate. Any other type, null included, makes the
            // cast throw.
            0 -> SongsTabActions.handleItem(owner, delegate as LibraryItem)
            else -> {
                val adapter = owner.adapter
                // Other labels need an ItemPage.
                adapter.submitPage(delegate as ItemPage)
            }
        }
    }
}
