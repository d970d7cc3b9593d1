package app.library2

import com.pelnotra.arcmusic.R
import app.resource.Resource
import kotlinx.coroutines.flow.transformLatest
import app.sync.MusicRepository2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * caseIndex 0 sends the unavailable event; any other value follows the album whose id matches
 * albumId.
 */
class AlbumUnavailableNotifier(private val viewModel: AlbumEditViewModel, private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {

    /** The form the view model launches it in: (view model, no completion yet, case). */
    constructor(viewModel: AlbumEditViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, caseIndex: Int) : this(viewModel, caseIndex)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke(): Unit = when (caseIndex) {
        0 -> {
            viewModel.mutableEventFlow.emit(AlbumUnavailable(Resource(R.string.album_is_no_longer_available)))
        }
        else -> {
            val albumId = viewModel.albumEntityId
            MusicRepository2.albums
                .transformLatest { albums -> emit(albums.firstOrNull { it.id == albumId }) }
                .collect { album -> if (viewModel.onAlbumChanged(album)) AlbumUnavailableNotifier(viewModel, 0)() }
        }
    }
}
