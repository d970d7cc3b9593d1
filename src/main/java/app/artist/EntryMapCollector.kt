package app.artist

import app.db.model.SongEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Puts the songs loaded for a list of ids back in the order of that list: ids not found are
 * skipped and repeated ids repeat their song. Kind 1 serves a collection's songs by id; kind 0 the
 * same for DelegatingFlow.
 */
class EntryMapCollector(
    private val next: FlowCollector<Any?>,
    private val ids: List<*>,
    @Suppress("unused") private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val byId = (value as List<*>).associateBy { (it as SongEntity).id }
        next.emit(ids.mapNotNull { byId[it] })
    }
}
