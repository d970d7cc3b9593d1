/*
 * Applies each emitted state to a MusicCollectionDetailFragment, with the id chosen at
 * construction deciding the branch: 0 sets the actions, 1 sets the header and toolbar title, and
 * any other id stores the collection source and adjusts the toolbar.
 */
package app.collection

import android.view.ViewGroup
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment
import kotlinx.coroutines.flow.FlowCollector

class CollectionDetailBinder(private val fragment: MusicCollectionDetailFragment, private val id: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(state: Any?) {
        when (id) {
            0 -> fragment.contentHolder?.setActions(state as MusicCollectionActionState)
            1 -> {
                val it = state as TitledItem
                fragment.binding.toolbarTitle.text = it.title ?: ""
                fragment.contentHolder?.setHeader(it)
                fragment.updateTitleAlpha()
            }

            else -> {
                val it = state as CollectionState?
                fragment.collectionSource = it
                val moreItem = fragment.binding.topToolbar.menu.findItem(R.id.menuMore)
                moreItem?.isVisible = it != null
                // Leave room for the toolbar menu when it is shown.
                val endMargin = ((if (it != null) 72 else 16) * fragment.resources.displayMetrics.density).toInt()
                val lp = fragment.binding.toolbarTitle.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMarginEnd(endMargin)
                // Reassigning layoutParams makes the view apply the changed margin.
                fragment.binding.toolbarTitle.layoutParams = lp
            }
        }
    }
}
