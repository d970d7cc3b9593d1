package app.library2

import com.pelnotra.arcmusic.R
import app.resource.Resource
import kotlinx.coroutines.flow.transformLatest
import app.sync.MusicRepository2

/**
 * caseIndex 0 sends the unavailable event; any other value follows the album whose id matches
 * albumId.
 */
class AlbumUnavailableNotifier(private val viewModel: AlbumEditViewModel, private val caseIndex: Int) {

    suspend operator fun invoke(): Unit = when (caseIndex) {
        0 -> {
            viewModel.eventChannel.emit(AlbumEditUiEvent.AlbumUnavailable(Resource(R.string.album_is_no_longer_available)))
        }
        else -> {
            val albumId = viewModel.albumId
            MusicRepository2.albums
                .transformLatest { albums -> emit(albums.firstOrNull { it.id == albumId }) }
                .collect { album -> viewModel.onAlbumChanged(album) }
        }
    }
}
