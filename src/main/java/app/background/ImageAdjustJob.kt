package app.background

import android.graphics.Bitmap
import app.playback3.PlaybackConnector
import app.playback3.SetFocusGain
import app.player.PlaybackSession
import com.pelnotra.arcmusic.playback.MusicPlayService

private class ImageAdjustJob(
    private val kind: Int,
    private val target: Any,
    private val param: Float,
) {
    /**
     * Kinds other than 0 return Unit; any kind above 1 needs a PlaybackSession target.
     */
    suspend operator fun invoke(): Any? {
        return when (kind) {
            // The source bitmap is left unrecycled, so the caller keeps ownership of it.
            0 -> BitmapBlur.applyBlur(target as Bitmap, param, recycleSource = false)
            1 -> {
                val id = MusicPlayService.UNUSED_INT
                PlaybackConnector.instance.controller.transport.submitRequestWithDefaults(
                    SetFocusGain(param)
                )
                Unit
            }
            else -> {
                (target as PlaybackSession).engine.setVolume(param)
                Unit
            }
        }
    }
}
