package app.observer

import androidx.paging.PagingSource
import androidx.room.InvalidationTracker

/**
 * Room's invalidation observer for a paging source: a change to one of its tables invalidates the
 * source, so the pager loads a new one.
 */
class PagingTableObserver(
    private val source: PagingSource<*, *>,
    tables: Array<String>,
) : InvalidationTracker.Observer(tables) {

    override fun onInvalidated(tables: Set<String>) {
        source.invalidate()
    }
}
