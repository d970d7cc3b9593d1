/*
 * Produces a darkened, blurred JPEG: it loads the source blurred at the given size, paints black
 * over it at opacity alpha, writes it at quality 92 to outputFile and returns that file.
 */
package app.background

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

private class ThemeImageSaver(
    private val sourcePath: String,
    private val width: Int,
    private val height: Int,
    private val blur: Float,
    private val alpha: Float,
    private val outputFile: File,
) {
    suspend fun save(): File {
        val resultBitmap = BitmapBlur.loadBlurredBitmap(sourcePath, width, height, blur)!!
        try {
            val safeAlpha = alpha.coerceIn(0f, 1f)
            // For example, alpha 0.3 gives 77 of 255; alphas that round to 0 skip the overlay.
            val alphaInt = (safeAlpha * 255).roundToInt()
            if (alphaInt > 0) {
                Canvas(resultBitmap).drawColor(Color.argb(alphaInt, 0, 0, 0))
            }
            outputFile.parentFile?.mkdirs()
            FileOutputStream(outputFile).use { output ->
                resultBitmap.compress(Bitmap.CompressFormat.JPEG, 92, output)
            }
            return outputFile
        } finally {
            if (!resultBitmap.isRecycled) resultBitmap.recycle()
        }
    }
}
