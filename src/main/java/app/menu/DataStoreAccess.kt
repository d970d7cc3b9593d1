package app.menu

import app.artist.SuspendDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The items of a selection screen: each list the upstream emits becomes unselected selection items
 * of [kind] 1 albums, 2 artists, 3 folders or 4 user playlists (SuspendDispatcher's kinds 20 to 23).
 */
class DataStoreAccess(private val upstream: Flow<*>, private val kind: Int) : Flow<List<SelectionItem>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<List<SelectionItem>>) {
        upstream.collect(SuspendDispatcher(collector as FlowCollector<Any?>, 19 + kind))
    }
}
