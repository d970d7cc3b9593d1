/*
 * Starts playback of the detail screen's collection in play-all or shuffle mode. It calls the view
 * model's loadSongs with a null first argument and the chosen PlayMode2, then passes the result
 * with the fragment to ViewBindings.showResult. The scope argument is not used.
 */
package app.collection

import app.dispatch2.PlayMode2
import app.library2.ViewBindings
import kotlinx.coroutines.CoroutineScope
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment

class PlayActionLauncher(private val fragment: MusicCollectionDetailFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The default of 0 means the primary constructor plays all.
     */
    private var kind = 0

    /** The launch form of the header's buttons: kind 0 plays all, any other shuffles. */
    constructor(fragment: MusicCollectionDetailFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(fragment) {
        this.kind = kind
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) playAll() else shuffleAll()
    }

    suspend fun playAll() {
        launch(PlayMode2.PLAY_ALL)
    }

    suspend fun shuffleAll() {
        launch(PlayMode2.SHUFFLE_ALL)
    }

    private suspend fun launch(mode: PlayMode2) {
        val viewModel = fragment.viewModelState
        // showResult runs only after this suspending load returns.
        val result = viewModel.loadSongs(null, mode)
        ViewBindings.showResult(fragment, result)
    }
}
