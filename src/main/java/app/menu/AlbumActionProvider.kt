package app.menu

import actions.EditTagsAction
import actions.NamedAction
import app.db.model.SongEntity
import app.menu.SelectionActionDefaults
import app.sync.MusicRepository2
import com.pelnotra.arcmusic.R
import kotlinx.coroutines.flow.Flow

/** The selection of home albums: tag editing and the cover for one album, share and delete. */
object AlbumActionProvider : MusicCollection {
    override val source = HomeAlbumsCollection.INSTANCE

    /** The albums tab's list (its sort order and visibility options): album summaries, as step 1 reads them. */
    override fun getFlow(): Flow<List<SelectionItem>> = SelectionFlowCollector(
        app.flow.FlowOps.transform(app.artist.TransformFlow(MusicRepository2.sortOrderFlow, MusicRepository2.videosFlow, app.sync.SongIndexedFunction(3, null, 0), 2), app.collection.CollectionContentLoader(3, null, 1)), 1,
    ) as Flow<List<SelectionItem>>

    override fun sortItems(list: List<SelectionItem>): List<MusicSelectionAction2> = SelectionActionDefaults.barActions(list.isNotEmpty())

    override fun filterItems(list: List<SelectionItem>): List<MusicSelectionAction2> {
        val enabled = list.isNotEmpty()
        return buildList {
            if (list.size == 1) {
                add(selectionAction(EditTagsAction, R.string.edit_tags, R.drawable.ic_edit_tags))
                add(selectionAction(NamedAction("change_album_cover"), R.string.change_cover, R.drawable.ic_change_cover_24))
            }
            add(SelectionActionDefaults.share())
            add(SelectionActionDefaults.delete())
        }.map { it.copy(enabled = enabled) }
    }

    override suspend fun resolveSongs(list: List<SelectionItem>): List<SongEntity> {
        val songs = ArrayList<SongEntity>()
        for (item in list) {
            val album = (item as? AlbumSelectionItem)?.album ?: continue
            songs += MusicRepository2.loadAlbumSongs(album.album.id)
        }
        // A song is kept once.
        return songs.distinctBy { it.id }
    }
}
