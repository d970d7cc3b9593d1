/*
 * A suspend function object whose kind picks a job: decode and centre-crop a background image,
 * mark a playlists fragment as importing and edit music settings, emit a lyrics message event, or
 * apply a blur slider value to an image preview. Every constructor drops its continuation.
 */
package app.background

import android.graphics.Bitmap
import androidx.datastore.preferences.core.edit
import app.coroutines3.MusicSettings
import app.flow3.MediaSuspendLambda
import app.library2.PlaylistsTabFragment
import app.lyrics.LyricsViewModel
import app.lyrics.ShowMessage
import com.pelnotra.arcmusic.ui.settings.MusicThemeImagePreviewFragment
import com.pelnotra.arcmusic.ui.settings.MusicThemeImagePreviewFragment.Companion.applyBlur
import kotlinx.coroutines.ensureActive
import util.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext

class ThemeBitmapJob private constructor(
    private val kind: Int,
    private val x: Int,
    private val y: Int,
    private val obj: Any,
) : suspend (Any?) -> Any? {
    /** Kind 0: the image at source, decoded and centre-cropped to width by height. */
    constructor(width: Int, height: Int, source: Any, completion: Continuation<*>?) : this(0, width, height, source)

    /** Kind 1: a playlists-tab job carrying trackId. */
    constructor(fragment: PlaylistsTabFragment, trackId: Int, completion: Continuation<*>?, kind: Int) :
        this(kind, 0, trackId, fragment)

    /** Kind 3: each blur value the image preview's slider emits is applied to the preview. */
    constructor(fragment: MusicThemeImagePreviewFragment, completion: Continuation<*>?) : this(3, 0, 0, fragment)

    override suspend fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Both dimensions must be positive; for zero or negative sizes nothing is decoded
                // and null is returned.
                if (x > 0 && y > 0) {
                    var cropped: Bitmap? = null
                    var sample: Bitmap? = null
                    try {
                        // A null decode result throws here, and the catch below rethrows it.
                        sample = BitmapBlur.decodeSampled(x, y, obj as String)!!
                        // Cancellation is checked between decoding and scaling, so an abandoned
                        // job frees the sample in the catch.
                        coroutineContext.ensureActive()
                        cropped = BitmapBlur.centerCropScale(sample, x, y)
                        // centerCropScale may return its own input, so the sample is recycled only
                        // when a new bitmap was made; the returned bitmap is never recycled here.
                        if (cropped !== sample) BitmapBlur.recycleSafely(sample)
                        cropped
                    } catch (e: Throwable) {
                        // On any failure, including cancellation, both bitmaps are recycled before
                        // rethrowing.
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
                // y is the track id handed to the edit lambda, after the fragment is marked as
                // importing.
                MusicSettings.dataStore.edit(
                    MediaSuspendLambda(y, null, 19, false)
                )
                Unit
            }
            2 -> {
                (obj as LyricsViewModel).eventChannel.emit(ShowMessage(y))
                Unit
            }
            else -> {
                (obj as MusicThemeImagePreviewFragment).applyBlur(p1 as Int)
                Unit
            }
        }
    }
}
