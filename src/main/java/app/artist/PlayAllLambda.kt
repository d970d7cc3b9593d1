/*
 * Starts playback from the artist screen. Kind 0 asks the fragment's view model for PLAY_ALL and
 * any other kind asks for SHUFFLE_ALL, with null as the first argument. The call waits for
 * requestPlayback to return and then passes that result state, with the fragment, to
 * handlePlayResult.
 */
package app.artist

import app.dispatch2.PlayMode2
import app.library2.handlePlayResult as handlePlaybackResult
import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment
import kotlinx.coroutines.CoroutineScope

internal class PlayAllLambda(
    private val fragment: ArtistDetailFragment,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form the artist screen's play and shuffle buttons launch (the frame is not kept). */
    constructor(fragment: ArtistDetailFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(fragment, kind)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val playMode = if (kind == 0) PlayMode2.PLAY_ALL else PlayMode2.SHUFFLE_ALL
        val resultState = fragment.viewModel.requestPlayback(null, playMode)
        handlePlaybackResult(fragment, resultState)
    }
}
