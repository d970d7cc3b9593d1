package app.menu

import kotlin.coroutines.Continuation

/**
 * The combine step of the selection screen: the loaded items and the selected ids give what the
 * screen shows. Items carry their selected flag; the actions are the source's for the selected
 * items (in the order of the ids).
 */
class SelectionLambda(
    private val viewModel: SelectionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(items: Any?, selectedIds: Any?): Any? {
        val all = items as List<SelectionItem>
        val ids = selectedIds as Set<String>
        val selected = SelectionViewModel.filterByIds(all, ids) as List<SelectionItem>
        val marked = all.map { it.withSelected(it.id in ids) }
        // An empty list never counts as all selected.
        val allSelected = all.isNotEmpty() && selected.size == all.size
        val source = viewModel.selectionStrategy
        return MediaListResult(marked, selected.size, allSelected, source.sortItems(selected), source.filterItems(selected))
    }
}
