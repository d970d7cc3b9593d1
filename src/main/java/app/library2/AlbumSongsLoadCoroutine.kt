/*
 * Builds a search query from an album's name and the distinct song titles loaded for its id, then
 * opens the online cover search for that album with the given label provider and fragment.
 * Invoking the object runs loadAndShow, and the five-argument constructor ignores its
 * continuation.
 */
package app.library2

import app.parcel.ParcelReader
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AlbumSongsLoadCoroutine(
    val fragment: androidx.fragment.app.Fragment,
    val albumId: Long,
    val albumName: String,
    val source: LabelProvider
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: androidx.fragment.app.Fragment, albumId: Long, albumName: String, source: LabelProvider, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(fragment, albumId, albumName, source)

    override suspend fun invoke(scope: CoroutineScope) = loadAndShow()


    suspend fun loadAndShow() {
        val savedId = albumId
        val albumTitle = albumName
        val owner = fragment
        val coverSource = source
        val songTitles = PlaylistSheets.loadDistinctTitles(savedId)
        val queryText = ParcelReader.joinNonBlank(albumTitle, songTitles)
        ParcelReader.showOnlineCoverSearch(savedId, coverSource, "album", queryText, owner)
    }
}
