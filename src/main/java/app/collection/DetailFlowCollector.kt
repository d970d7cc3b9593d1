/*
 * Collects one of three flows from the detail fragment's view model: playlistFeedback,
 * playlistInfo or displayedSongs. It hands each value to a CollectionDetailBinder made with index
 * 0, 1 or 2. Because the instance is itself a suspend function of CoroutineScope, it can be passed
 * straight to a launch-style builder. The kind fixed at construction picks the flow, and whether
 * collection is wrapped in repeatOnLifecycle(STARTED): even kinds collect directly, and odd kinds
 * collect only while the view is started.
 */
package app.collection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.collection.CollectionDetailBinder as ContentLoader
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment
import kotlinx.coroutines.CoroutineScope

class DetailFlowCollector(private val fragment: MusicCollectionDetailFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Defaults to 1, so the primary constructor alone gives feedback collection bound to STARTED.
     */
    private var kind = 1

    /** The detail screen launches 1 (feedback), 3 (header) or 5 (source), each while STARTED. */
    constructor(fragment: MusicCollectionDetailFragment, @Suppress("UNUSED_PARAMETER") unused: Any?, kind: Int) : this(fragment) {
        this.kind = kind
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind outside 0..4 falls to else, so 5, 6 or -1 all collect displayed songs while
        // started.
        when (kind) {
            0 -> collectPlaylistFeedback()
            1 -> collectPlaylistFeedbackWhenStarted()
            2 -> collectPlaylistInfo()
            3 -> collectPlaylistInfoWhenStarted()
            4 -> collectDisplayedSongs()
            else -> collectDisplayedSongsWhenStarted()
        }
    }

    suspend fun collectPlaylistFeedback() {
        fragment.viewModelState.playlistFeedback.collect(ContentLoader(fragment, 0))
    }

    suspend fun collectPlaylistFeedbackWhenStarted() {
        // repeatOnLifecycle cancels the collection when the view drops below STARTED and starts it
        // afresh on return. The call suspends until the view lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectPlaylistFeedback()
        }
    }

    suspend fun collectPlaylistInfo() {
        fragment.viewModelState.playlistInfo.collect(ContentLoader(fragment, 1))
    }

    suspend fun collectPlaylistInfoWhenStarted() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectPlaylistInfo()
        }
    }

    suspend fun collectDisplayedSongs() {
        fragment.viewModelState.displayedSongs.collect(ContentLoader(fragment, 2))
    }

    suspend fun collectDisplayedSongsWhenStarted() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectDisplayedSongs()
        }
    }
}
