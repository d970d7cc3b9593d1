package app.audio

// Kinds 1, 2, 4 and 5 of BackgroundJob, kept out of the build (README, "Second copies kept out of the
// build"): the service's following of the shown song's tag edits (1, 2) is app.flow3.SongMetadataWatcher
// now, and the controller's resume (4) and the coordinator's speed save (5) run inside PlaybackController
// and PlaybackCoordinator; nothing creates these kinds. Their bodies, as they stood in BackgroundJob.run():

import app.sync.MusicRepository2 as MusicRepository
import app.flow3.DispatcherHolder
import app.lambdas.KeySelectorLambda
import app.playback3.PlaybackController
import app.playback3.PlaybackCoordinator
import app.player.RefreshSignal
import app.resource.Failure
import app.resource.SuccessResult
import app.streams.DelegatingStateFlow
import com.pelnotra.arcmusic.playback.MusicPlayService
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

private suspend fun BackgroundJobServiceKinds(kind: Int, seq: Long, target: Any?) {
        when (kind) {
            1 -> {
                val result = MusicRepository.loadSongDetails(seq)
                when (result) {
                    is SuccessResult -> {
                        val self = target as MusicPlayService
                        // Without a current snapshot there is nothing to sync.
                        val q = self.currentSnapshot ?: return
                        self.serviceScope.launch {
                            self.syncCurrentSong(result, q)
                        }
                    }
                    is Failure -> return
                }
            }
            2 -> {
                val self = target as DispatcherHolder
                val mapped = DelegatingStateFlow(MusicRepository.observeSong(seq), 5, self)
                mapped.distinctUntilChangedBy(KeySelectorLambda(20)).collect { androidx.lifecycle.j0_2(self, null, 16)(it) }
            }
            4 -> {
                val self = target as PlaybackController
                val ch = self.sessionId
                ch.resumeOrReplay(seq, 15000L)
            }
            5 -> {
                // The delay is at least 1 ms, even for zero or negative seq.
                val delayMs = if (seq < 1L) 1L else seq
                delay(delayMs)
                val self = target as PlaybackCoordinator
                val ch = self.speedChannel
                ch.send(RefreshSignal)
            }
        }
}
