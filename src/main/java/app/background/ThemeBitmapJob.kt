package app.background

import android.graphics.Bitmap
import androidx.datastore.preferences.core.edit
import app.coroutines3.MusicSettings
import app.flow3.MediaSuspendLambda
import app.library2.PlaylistsTabFragment
import app.lyrics.LyricsViewModel
import app.lyrics.ShowMessage
import com.pelnotra.arcmusic.ui.settings.MusicThemeImagePreviewFragment
import kotlinx.coroutines.ensureActive
import util.Logger
import kotlin.coroutines.coroutineContext

private class ThemeBitmapJob(
    private val kind: Int,
    private val x: Int,
    private val y: Int,
    private val obj: Any,
) {
    suspend operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Non-positive sizes are logged and yield null instead of throwing.
                if (x > 0 && y > 0) {
                    var cropped: Bitmap? = null
                    var sample: Bitmap? = null
                    try {
                        sample = BitmapBlur.decodeSampled(x, y, obj as String)
                        // Cancellation here throws before cropping, and the catch below frees the
                        // decoded sample.
                        coroutineContext.ensureActive()
                        cropped = BitmapBlur.centerCropScale(sample, x, y)
                        // The crop may return the same instance; recycling it then would recycle
                        // the result.
                        if (cropped !== sample) BitmapBlur.recycleSafely(sample)
                        cropped
                    } catch (e: Throwable) {
                        if (cropped != null && !cropped.isRecycled) cropped.recycle()
                        if (sample != null && !sample.isRecycled) sample.recycle()
                        throw e
                    }
                } else {
                    Logger.error("Target background size must be positive.")
                    null
                }
            }
            1 -> {
                (obj as PlaylistsTabFragment).importing = true
                MusicSettings.musicDataStore.edit(
                    MediaSuspendLambda(y, null, 19, false)
                )
                Unit
            }
            2 -> {
                (obj as LyricsViewModel)._eventChannel.emit(ShowMessage(y))
                Unit
            }
            else -> {
                (obj as MusicThemeImagePreviewFragment).applyBlur(y)
                Unit
            }
        }
    }
}
