package app.audio

import android.content.Intent
import com.pelnotra.arcmusic.MainActivity
import com.pelnotra.arcmusic.ui.external.ExternalAudioPlayerActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the incoming intent and either hands playback over to [MainActivity]
 * or shows the resolved state in the external player.
 */
class ExternalPlayerLaunchCoroutine(
    @JvmField val activity: ExternalAudioPlayerActivity,
    @JvmField val intent: Intent,
    @JvmField val requestId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val outcome = runCatching {
            val resolved = activity.mediaResolver.resolveIntent(intent)
            if (resolved is Failure) {
                activity.closePlayer()
                // This return leaves invoke itself, since runCatching is inline, so a Failure
                // closes the player without reaching the error handling below.
                return
            }
            // Only a LibraryCandidate2 that passes the checker is handed to MainActivity; every
            // other result is shown in this player's UI.
            val playable = resolved is LibraryCandidate2 && activity.playableChecker.isPlayable(resolved)
            if (playable) {
                val openIntent = Intent(activity, MainActivity::class.java)
                openIntent.putExtra("com.pelnotra.arcmusic.extra.EXPAND_PLAYER_ON_OPEN", true)
                // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity instead of stacking a
                // second instance.
                openIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(openIntent)
                activity.finish()
            } else {
                activity.viewModel.handleEvent(toPlaybackSource(resolved))
            }
        }
        val error = outcome.exceptionOrNull()
        if (error != null) {
            // Cancellation is rethrown so a cancelled request is not treated as a failure and does
            // not close the player.
            if (error is CancellationException) {
                throw error
            }
            // Only the latest request may close the player on failure.
            if (requestId == activity.activeRequestId) {
                activity.closePlayer()
            }
        }
    }
}

/**
 * What the player shows for a resolved intent: a library file the checker refused plays as a
 * LibraryCandidate, other audio as a Playable item (title falling back to the display name, the
 * Uri's last segment, then "Audio"; a missing artist reads "<unknown>"), a Failure as an error.
 */
internal fun toPlaybackSource(resolved: Any): PlaybackSource = when (resolved) {
    is LibraryCandidate2 -> LibraryCandidate(resolved.uri, resolved.stablePath, resolved.songId, resolved.metadata)
    is ExternalCandidate -> {
        val metadata = resolved.metadata
        val title = metadata.title?.takeIf { it.isNotBlank() }
            ?: metadata.displayName?.takeIf { it.isNotBlank() }
            ?: resolved.uri.lastPathSegment?.takeIf { it.isNotBlank() }
            ?: "Audio"
        val artist = metadata.artist?.takeIf { it.isNotBlank() } ?: "<unknown>"
        val durationMs = metadata.durationMs?.takeIf { it > 0L } ?: 0L
        Playable(ExternalPlaybackItem(resolved.uri, title, artist, durationMs, metadata.mimeType, metadata.displayName))
    }
    else -> {
        val failure = resolved as Failure
        ErrorEvent(ExternalPlaybackFailure(failure.reason, failure.uri, failure.metadata?.displayName, failure.metadata?.mimeType))
    }
}
