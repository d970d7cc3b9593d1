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
            // The album's summary (null once no listed song is left on it), as the library shows it.
            MusicRepository2.videosFlow
                .transformLatest(app.sync.LibraryLoader(0, viewModel.albumEntityId))
                .collect { album -> if (viewModel.onAlbumChanged(album as app.db.model.AlbumSummary?)) AlbumUnavailableNotifier(viewModel, 0)() }
        }
    }
}
