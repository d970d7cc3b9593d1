package app.library2

import android.widget.TextView
import app.ui.binding.ShuffleListBinding
import app.ui.binding.SongListBinding
import util.sortArrowFor
import util.sortOptionFor

// The names the tabs' coroutine bodies read their views and values by.

/** The songs tab's sort button. */
val ShuffleListBinding.header: TextView get() = tvSortLabel

/** The albums tab's sort button. */
val SongListBinding.header: TextView get() = tvSortLabel

/** The albums tab's list. */
val SongListBinding.recycler get() = recyclerView

/** The albums tab's list/grid switch. */
val SongListBinding.switchButton get() = btnToggleView

/** The album adapter's layout. */
var AlbumGridAdapter.mode: LayoutMode
    get() = viewMode
    set(value) {
        viewMode = value
    }

/** Shows a sort on a sort button: its name and the arrow of its direction. */
fun TextView.setText(labelRes: Int, arrowRes: Int) = bindSortButton(this, labelRes, arrowRes)

/** The arrow of a sort id. */
fun sortLabel(sortId: Int) = sortArrowFor(sortId)

/** A list state and the library's load state, as the tabs' render steps take them. */
fun transformSettings(state: Any?, loadState: Any?) = Pair(state, loadState)

/** Binds the songs tab's sort button to a sort split into type and order (see DisplayOptions). */
object DisplayOptionBinder {
    fun bind(header: TextView, type: Int, order: Int) =
        bindSortButton(header, sortOptionFor(type).labelRes, sortArrowFor(order))
}

/** A set of pages of the songs tab's paged list. */
typealias ItemPage = androidx.paging.PagingData<Any>
