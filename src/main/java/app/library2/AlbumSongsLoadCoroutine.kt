package app.library2

import app.parcel.ParcelReader

class AlbumSongsLoadCoroutine(
    val fragment: k1.y_2,
    val albumId: Long,
    val albumName: String,
    val source: LabelProvider
) {

    suspend fun loadAndShow() {
        val savedId = albumId
        val albumTitle = albumName
        val owner = fragment
        val coverSource = source
        val songTitles = PlaylistSheets.loadDistinctTitles(savedId)
        // The search query is the album name joined with its distinct song titles, blank parts
        // skipped, under the "album" type.
        val queryText = ParcelReader.joinNonBlank(albumTitle, songTitles)
        ParcelReader.showOnlineCoverSearch(savedId, coverSource, "album", queryText, owner)
    }
}
