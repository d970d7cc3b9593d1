package app.collection

import android.content.Context
import app.artwork.ArtworkRequest
import app.artwork.SongArtworkSeed
import app.db.model.AlbumEntity
import app.db.model.FolderInfo
import app.db.model.PlaylistDetail
import app.db.model.SongEntity
import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/*
 * The names and argument forms the collection screen code uses for classes that exist under others.
 */

/** A song cover in a collection header is an artwork request, as ArtworkCollection holds it. */
typealias SongCollection = ArtworkCollection

/** The album cover paths of a collection's songs, by song id. */
class SongArtworkLookup(val albumArtworkBySongId: Map<Long, String> = emptyMap()) {
    /** Each song's artwork seed: its own cover, else its album's, else its embedded art. */
    fun resolve(songs: List<SongEntity>): ResolvedArtwork =
        ResolvedArtwork(songs.associate { it.id to d_2.o(it, albumArtworkBySongId[it.id]) })
}

class ResolvedArtwork(val artworkBySongId: Map<Long, SongArtworkSeed> = emptyMap()) {
    override fun equals(other: Any?) = other is ResolvedArtwork && other.artworkBySongId == artworkBySongId
    override fun hashCode() = artworkBySongId.hashCode()
}

val AlbumEntity.title: String
    get() = name

val AlbumEntity.artist: String
    get() = albumArtistName

val FolderInfo.name: String
    get() = folderName

val PlaylistDetail.name: String
    get() = summary.name

/**
 * What the view model calls a playlist's songCount is the order its songs are listed in (its detail
 * sort, 301 by default), the value the sort sheet selects.
 */
val PlaylistDetail.songCount: Int
    get() = summary.detailSortBy

@Suppress("UNCHECKED_CAST")
val PlaylistDetail.songs: List<SongEntity>
    get() = playlistSongs as List<SongEntity>

/** The header state under the argument names the view model writes. */
fun PlaylistHeaderState(
    playlistName: String,
    playlistSubtitle: String,
    itemCount: Int,
    durationMs: Long,
    items: List<Any?>,
    @Suppress("UNUSED_PARAMETER") named: Unit = Unit,
): PlaylistHeaderState = PlaylistHeaderState(playlistName, playlistSubtitle, itemCount, durationMs, items)

/**
 * A playlist cover under the argument names the view model writes. The header shows the playlist's
 * first song cover (artwork); name only marks the cover as a playlist's.
 */
fun PlaylistCoverModel(
    id: Long,
    @Suppress("UNUSED_PARAMETER") name: String?,
    artwork: ArtworkRequest?,
    @Suppress("UNUSED_PARAMETER") named: Unit = Unit,
): app.artwork.PlaylistCoverModel = app.artwork.PlaylistCoverModel(id, null, artwork)

/** The flow's values without nulls (fc.q0_2 with mode 0), keeping their type. */
fun <T : Any> notNullValues(flow: Flow<T?>, @Suppress("UNUSED_PARAMETER") mode: Int): Flow<T> = flow.filterNotNull()

/** The message's text in the context's language (Resource.format). */
internal fun app.resource.Resource.asString(context: Context): String = format(context)
