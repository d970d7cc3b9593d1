/*
 * Keeps a song action sheet in step with one song's stored state. The default step restarts step 0
 * each time the sheet's view lifecycle reaches STARTED and cancels it below that state. Step 0
 * forwards every value observed for the song's id to onSongStateChanged.
 */
package app.library2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.db.model.SongEntity
import app.sync.MusicRepository2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PlaybackSyncCollector(private val song: SongEntity, private val viewModel: SongActionMenuSheet, private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes the sheet before the song and drops the completion.
     */
    constructor(viewModel: SongActionMenuSheet, song: SongEntity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, caseIndex: Int) :
        this(song, viewModel, caseIndex)

    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke(): Unit = when (caseIndex) {
        0 -> {
            MusicRepository2.observeSong(song.id).collect { value -> viewModel.onSongStateChanged(value) }
        }
        else -> {
            viewModel.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                PlaybackSyncCollector(song, viewModel, 0)()
            }
        }
    }
}
