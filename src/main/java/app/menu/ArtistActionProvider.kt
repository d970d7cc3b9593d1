/*
 * Serves the home artists' multi-select screen: items come from the repository's artists flow, the
 * bar gets the shared play and queue actions, the overflow list gets share then delete, and
 * selected artists resolve to their songs.
 */
package app.menu

import app.db.model.SongEntity
import app.menu.SelectionActionDefaults
import app.sync.MusicRepository2
import kotlinx.coroutines.flow.Flow

/** The selection of home artists: share and delete their songs. */
object ArtistActionProvider : MusicCollection {
    override val source = HomeArtistsCollection.INSTANCE

    override fun getFlow(): Flow<List<SelectionItem>> = SelectionFlowCollector(MusicRepository2.artistsFlow, 2) as Flow<List<SelectionItem>>

    override fun sortItems(list: List<SelectionItem>): List<MusicSelectionAction2> = SelectionActionDefaults.barActions(list.isNotEmpty())

    override fun filterItems(list: List<SelectionItem>): List<MusicSelectionAction2> {
        // Both entries stay listed with nothing selected, only disabled.
        val enabled = list.isNotEmpty()
        return listOf(SelectionActionDefaults.share(), SelectionActionDefaults.delete()).map { it.copy(enabled = enabled) }
    }

    override suspend fun resolveSongs(list: List<SelectionItem>): List<SongEntity> {
        val songs = ArrayList<SongEntity>()
        for (item in list) {
            val artist = (item as? ArtistSelectionItem)?.artist ?: continue
            songs += MusicRepository2.loadArtistSongs(artist.artist.artistId)
        }
        // A song found under two selected artists is kept once, at its first place.
        return songs.distinctBy { it.id }
    }
}
