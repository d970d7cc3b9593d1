/*
 * Collects the library repository's change flow for the bottom sheet, where a label-1 instance
 * starts a fresh label-0 instance while the view lifecycle is at least STARTED. Label 0 hands each
 * emission to a collector built from the owner.
 */
package app.library2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.q_2
import androidx.lifecycle.repeatOnLifecycle
import app.sync.MusicRepository2 as LibraryRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine bodies started from [AddSongToPlaylistBottomSheet]; [label] selects the body:
 *   0 — collects the library changes
 *   otherwise — runs label 0 while the view is at least STARTED
 */
internal class ProviderCollectContinuation(
    private val owner: AddSongToPlaylistBottomSheet,
    private val label: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: AddSongToPlaylistBottomSheet, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, label: Int) : this(owner, label)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    internal suspend fun invokeSuspend() {
        when (label) {
            0 -> {
                // collectLatest cancels the collector's work on an older value as soon as a newer
                // one arrives.
                LibraryRepository.changes()
                    .collectLatest(q_2(owner, null, 5))
            }
            else -> {
                // The block is cancelled when the view drops below STARTED and runs again on the
                // next start.
                owner.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    ProviderCollectContinuation(owner, 0).invokeSuspend()
                }
            }
        }
    }
}
