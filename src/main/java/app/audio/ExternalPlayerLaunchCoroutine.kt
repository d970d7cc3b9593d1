package app.audio

import android.content.Intent
import app.library2.ViewBindings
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
            val resolved = activity.mediaResolver.resolve(intent)
            if (resolved is Failure) {
                activity.closePlayer()
                // This return leaves invoke itself, since runCatching is inline, so a Failure
                // closes the player without reaching the error handling below.
                return
            }
            // Only a LibraryCandidate2 that passes the checker is handed to MainActivity; every
            // other result is shown in this player's UI.
            val playable = resolved is LibraryCandidate2 && activity.playableChecker.check(resolved)
            if (playable) {
                val openIntent = Intent(activity, MainActivity::class.java)
                openIntent.putExtra("com.pelnotra.arcmusic.extra.EXPAND_PLAYER_ON_OPEN", true)
                // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity instead of stacking a
                // second instance.
                openIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(openIntent)
                activity.finish()
            } else {
                activity.viewModel.showState(ViewBindings.toUiState(resolved))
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
