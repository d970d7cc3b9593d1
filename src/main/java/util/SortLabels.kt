package util

import com.pelnotra.arcmusic.R

/** What a list's sort button shows for a sort id: the sort's name and the direction arrow. */
data class SortLabel(val labelRes: Int, val arrowRes: Int)

/**
 * The arrow for a sort id. The sort lists pair every choice as (even id, odd id): the even one
 * first (newest, A to Z, most, longest, largest), the odd one its reverse.
 */
fun sortArrowFor(sortId: Int): Int =
    if (sortId % 2 == 0) R.drawable.ic_sort_arrow_down else R.drawable.ic_sort_arrow_up

/** The name and arrow of a sort id, by the groups the library's sort lists use. */
fun sortOptionFor(sortId: Int): SortLabel {
    val labelRes = when (sortId) {
        0, 1 -> R.string.added_date
        2, 3 -> R.string.name
        4, 5 -> R.string.length
        6, 7 -> R.string.size
        100, 101 -> R.string.artist_name
        200, 201 -> R.string.songs_count
        300 -> R.string.manual_sort
        301, 302 -> R.string.added_time
        else -> R.string.name
    }
    return SortLabel(labelRes, sortArrowFor(sortId))
}
