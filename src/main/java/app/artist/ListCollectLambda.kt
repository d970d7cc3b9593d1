/*
 * Serves as a transform step that turns each incoming list into a flow and emits everything from
 * that flow downstream. A non-empty list goes through the handler, and the handler's flow is
 * wrapped in TransformFlow together with the list and the view model.
 */
package app.artist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import app.artist.ArtistDetailAlbumState as SongListHolder

internal class ListCollectLambda(
    private val handler: ArtistDetailHandler,
    private val viewModel: ArtistViewModel
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, collection: Any?) {
        // A null or non-list argument makes this cast throw before anything is emitted.
        val list = collection as List<Any?>
        // An empty list is emitted at once; otherwise the handler's flow for the list is transformed.
        val flow3: Flow<Any?> = if (list.isEmpty()) {
            flowOf(SongListHolder(list, emptyList<Any?>()))
        } else {
            TransformFlow(
                handler.invoke(list) as Flow<Any?>,
                list,
                viewModel, 0
            )
        }
        // emitAll suspends until the chosen flow completes, so the next list is not taken in
        // before then.
        collector.emitAll(flow3)
    }
}
