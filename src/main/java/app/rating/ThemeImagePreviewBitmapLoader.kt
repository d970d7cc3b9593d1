/*
 * Decodes a bitmap for the preview on the Default dispatcher, swaps it into the fragment in place
 * of the previous one, resets the fragment's timing and progress fields and forces a preview
 * refresh.
 */
package app.rating

import android.graphics.Bitmap
import app.background.ThemeBitmapJob
import com.pelnotra.arcmusic.ui.settings.MusicThemeImagePreviewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ThemeImagePreviewBitmapLoader(
    private val fragment: MusicThemeImagePreviewFragment,
    private val width: Int,
    private val height: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // The cast throws ClassCastException if previewLoader is null or not a String.
        val source = fragment.previewLoader as String
        val bitmap = withContext(Dispatchers.Default, ThemeBitmapJob(width, height, source, null)) as Bitmap
        // The new bitmap is stored before the old one is recycled, so the fragment never points at
        // a recycled bitmap.
        val previous = fragment.sourceBitmap
        fragment.sourceBitmap = bitmap
        previous?.recycle()
        // Clears the stored update time and progress so they start fresh for the new bitmap before
        // the forced refresh.
        fragment.lastUpdateTime = 0L
        fragment.lastProgress = null
        with(MusicThemeImagePreviewFragment) { fragment.refreshPreview(true) }
    }

}
