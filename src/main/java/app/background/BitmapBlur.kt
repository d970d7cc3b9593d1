/*
 * Turns an image file into a blurred, center-cropped background bitmap and picks the background
 * style to draw behind it. A load decodes the file with power-of-two subsampling, crops and scales
 * it to the exact target size, blurs it, and returns a mutable bitmap. Each stage recycles the
 * bitmap it replaced, and locals that track the live intermediates let a failure or coroutine
 * cancellation recycle whatever is still held before the exception is rethrown. The blur shrinks
 * the image, runs a two-pass stack blur in place on its pixel array, and scales it back up. Style
 * resolution turns theme colors into a solid or gradient fill, optionally wrapped around an image
 * path.
 */
package app.background

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import app.core.AppContext as PremiumBillingHelper
import com.google.android.gms.internal.measurement.ColorResolver
import com.google.android.gms.internal.measurement.MeasurementMath
import com.pelnotra.arcmusic.R
import kotlinx.coroutines.ensureActive
import logging.Logger
import kotlin.coroutines.coroutineContext

/**
 * Holds no fields; all state lives in locals and in the bitmaps passed in.
 */
object BitmapBlur {
    /**
     * Returns null when the size is not positive or the file cannot be decoded. A cancellation
     * between stages surfaces as an exception, thrown after the intermediates are recycled.
     */
    suspend fun loadBlurredBitmap(path: String, width: Int, height: Int, blurAmount: Float): Bitmap? {
        if (width <= 0 || height <= 0) {
            Logger.warn("Target background size must be positive.")
            return null
        }

        // Intermediate bitmaps that still need recycling if something fails
        var pending: Bitmap? = null
        // decoded, centerCrop and blurred each hold a stage's bitmap only until the next stage
        // takes over. They are set to null as soon as that happens, so the catch block never
        // recycles a bitmap that was already recycled or is being returned.
        var decoded: Bitmap? = null
        var centerCrop: Bitmap? = null
        var blurred: Bitmap? = null
        val output = try {
            val decodeSampled = decodeSampled(width, height, path) ?: return null
            decoded = decodeSampled
            // ensureActive throws on cancellation; the catch below recycles the decoded bitmap
            // before rethrowing.
            coroutineContext.ensureActive()
            val cropped = centerCropScale(decodeSampled!!, width, height)
            centerCrop = cropped
            // The decoded bitmap is recycled only when the crop produced a different object, so
            // the bitmap passed on is never freed.
            if (cropped != decodeSampled) {
                recycleSafely(decodeSampled)
            }
            decoded = null
            coroutineContext.ensureActive()
            // reuseSource is true because cropped belongs to this method, so it may be blurred in
            // place or returned as is.
            val applyBlur = applyBlur(cropped, blurAmount, true)
            blurred = applyBlur
            if (applyBlur != cropped) {
                recycleSafely(cropped)
            }
            centerCrop = null
            var result = requireNotNull(blurred)
            // Callers always get a mutable bitmap: an immutable blur result is copied as mutable
            // ARGB_8888 and the original is recycled.
            if (!result.isMutable) {
                val copy = result.copy(Bitmap.Config.ARGB_8888, true)
                recycleSafely(result)
                result = copy
            }
            blurred = null
            pending = null
            result
        } catch (e: Throwable) {
            pending?.let { recycleSafely(it) }
            blurred?.let { recycleSafely(it) }
            centerCrop?.let { recycleSafely(it) }
            decoded?.let { recycleSafely(it) }
            throw e
        }
        pending?.let { recycleSafely(it) }
        return output
    }

    /**
     * Blur strength grows with the square of blurAmount. For 25, clamped is 0.5, sqrt is 120·0.25
     * = 30, scale is 1/(30/48+1) ≈ 0.615, and the stack radius is round(0.615·30) = 18 on the
     * shrunk image. At 50, sqrt is 120 and the scale of 0.286 is raised to 0.55, giving radius 66.
     * With reuseSource false the source is never returned as is.
     */
    suspend fun applyBlur(source: Bitmap, blurAmount: Float, reuseSource: Boolean): Bitmap {
        val clamped = blurAmount.coerceIn(0.0f, 50.0f) / 50
        val sqrt = 120.0f * clamped * clamped
        // Zero blur skips all work; the copy gives the caller a separate bitmap when reuseSource
        // is false.
        if (sqrt <= 0.0f) {
            return if (reuseSource) source else source.copy(Bitmap.Config.ARGB_8888, true)
        }
        val scale = (1.0f / (sqrt / 48.0f + 1.0f)).coerceIn(0.55f, 1.0f)

        // Intermediate bitmaps that still need recycling if something fails
        var pending: Bitmap? = null
        var working: Bitmap? = null
        var discarded: Bitmap? = null
        val result = try {
            // Blur a downscaled copy to keep the radius (and the work) small
            val scaledBitmap = if (scale < 0.999f) {
                val scaledWidth = MeasurementMath.round(source.width * scale).coerceAtLeast(1)
                val scaledHeight = MeasurementMath.round(source.height * scale).coerceAtLeast(1)
                val scaled = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true)
                // stackBlur writes pixels back with setPixels, which needs a mutable bitmap, so
                // anything immutable or not ARGB_8888 is copied first.
                val copy = if (scaled.isMutable && scaled.config == Bitmap.Config.ARGB_8888) scaled
                else scaled.copy(Bitmap.Config.ARGB_8888, true)
                if (copy != scaled) recycleSafely(scaled)
                copy
            } else if (reuseSource) {
                // Reusing source lets the blur run in place with no allocation when the source is
                // already mutable ARGB_8888.
                if (source.isMutable && source.config == Bitmap.Config.ARGB_8888) source
                else source.copy(Bitmap.Config.ARGB_8888, true)
            } else {
                source.copy(Bitmap.Config.ARGB_8888, true)
            }
            working = scaledBitmap
            coroutineContext.ensureActive()
            // The radius is multiplied by scale to match the shrunk image; coerceAtLeast(1) keeps
            // stackBlur from returning without blurring.
            stackBlur(
                scaledBitmap,
                MeasurementMath.round(scale * sqrt).coerceAtLeast(1)
            )
            coroutineContext.ensureActive()
            var output = scaledBitmap
            // Only the downscaled branch changes size. Upscaling back to the source size produces
            // the returned bitmap, and the smaller working copy is queued in discarded for
            // recycling after the try.
            if (scaledBitmap.width != source.width || scaledBitmap.height != source.height) {
                val createScaledBitmap =
                    Bitmap.createScaledBitmap(scaledBitmap, source.width, source.height, true)
                pending = createScaledBitmap
                // If createScaledBitmap hands back the same object, working is cleared so the
                // returned bitmap is not recycled.
                if (createScaledBitmap == scaledBitmap) {
                    working = null
                }
                pending = null
                discarded = working
                output = createScaledBitmap
            }
            output
        } catch (e: Throwable) {
            pending?.let { recycleSafely(it) }
            working?.let { recycleSafely(it) }
            throw e
        }
        pending?.let { recycleSafely(it) }
        discarded?.let { recycleSafely(it) }
        return result
    }

    /**
     * Always returns a new bitmap of exactly width × height, even when no scaling is needed.
     * Example: a 1600×900 source for a 1080×1920 target is wider (1.78 > 0.5625). So cropWidth =
     * round(900·0.5625) = 506 and left = (1600−506)/2 = 547, and the region 547..1053 × 0..900 is
     * scaled to fill the target.
     */
    fun centerCropScale(source: Bitmap, width: Int, height: Int): Bitmap {
        if (source.width == width && source.height == height) {
            return source.copy(Bitmap.Config.ARGB_8888, true)
        }
        val aspect = source.width.toFloat() / source.height
        val target = width.toFloat(); val rectF = RectF(0.0f, 0.0f, target, height.toFloat())
        val targetAspect = target / height
        val rect = if (aspect > targetAspect) {
            var cropWidth = MeasurementMath.round(source.height * targetAspect)
            // Clamping keeps the crop rectangle inside the source when rounding overshoots.
            if (cropWidth > source.width) {
                cropWidth = source.width
            }
            val left = (source.width - cropWidth) / 2
            Rect(left, 0, cropWidth + left, source.height)
        } else {
            var cropHeight = MeasurementMath.round(source.width / targetAspect)
            if (cropHeight > source.height) {
                cropHeight = source.height
            }
            val top = (source.height - cropHeight) / 2
            Rect(0, top, source.width, cropHeight + top)
        }
        val createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(createBitmap).drawBitmap(source, rect, rectF, Paint(3))
        return createBitmap
    }

    /**
     * Each weighted sum divided by divisor must fit in 8 bits. With blurLine's divisor
     * (radius+1)², the triangular weights sum to exactly that, so an average of 0..255 values
     * stays in 0..255.
     */
    fun packArgb(a: Long, r: Long, g: Long, b: Long, divisor: Int): Int {
        return (a / divisor).toInt() shl 24 or
                ((r / divisor).toInt() shl 16) or
                ((g / divisor).toInt() shl 8) or
                (b / divisor).toInt()
    }

    /**
     * Example: a 4000×3000 file for a 900×600 target doubles sampleSize to 2 and then to 4, since
     * 1000×750 still covers the target. It stops before 8 because 500 < 900. A 1080×1920 target
     * keeps sampleSize 1 because 1500 < 1920.
     */
    fun decodeSampled(width: Int, height: Int, path: String): Bitmap? {
        // The first pass reads only the header dimensions, so no pixel memory is allocated.
        val decodeFileOpts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, decodeFileOpts)
        val decodeFileOptsTwo = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.ARGB_8888
            val outWidth = decodeFileOpts.outWidth
            val outHeight = decodeFileOpts.outHeight
            var sampleSize = 1
            // Largest power-of-two subsampling that still covers the target size
            if (outWidth > 0 && outHeight > 0) {
                while (outWidth / (sampleSize * 2) >= width && outHeight / (sampleSize * 2) >= height) {
                    sampleSize *= 2
                }
            }
            inSampleSize = sampleSize
        }
        val decodeFile = BitmapFactory.decodeFile(path, decodeFileOptsTwo)
        if (decodeFile != null) {
            return decodeFile
        }
        Logger.warn("Unable to decode background image.")
        return null
    }

    /**
     * Skips bitmaps that an earlier step already released, since the error paths may reach them
     * again.
     */
    fun recycleSafely(bitmap: Bitmap) {
        if (bitmap.isRecycled.not()) {
            bitmap.recycle()
        }
    }

    @JvmStatic
    fun resolveBackgroundStyle(
        context: Context,
        settings: AppBackgroundSettings
    ): BackgroundStyle? {
        // Missing theme attributes fall back down a chain: base to 0xFF111111, middle to base, end
        // to middle.
        val baseColor = ColorResolver.resolve(context, R.attr.appColorSurface)
            ?: 0xFF111111.toInt()

        val middleColor = ColorResolver.resolve(context, R.attr.appColorSurface) ?: baseColor

        val endColor = ColorResolver.resolve(
            context,
            R.attr.appColorBackgroundGradientStart
        ) ?: middleColor

        // When all three colors match, a SolidColor is used instead of a gradient.
        val background: BackgroundStyle =
            if (endColor == middleColor && middleColor == baseColor) SolidColor(baseColor)
            else TopGradientBackground(endColor, middleColor, baseColor)

        val activeSource = settings.activeSource
        // NoBackgroundSource is matched by equality and ImageFileSource by type. Any other source
        // calls PremiumBillingHelper.throwInternalError() and yields null if that call returns.
        return if (activeSource == NoBackgroundSource) background
        else if (activeSource is ImageFileSource) {
            ImageWithFallback(activeSource.filePath, background)
        } else {
            PremiumBillingHelper.throwInternalError()
            null
        }
    }

    /** Blurs the bitmap in place: a horizontal stack-blur pass followed by a vertical one. */
    suspend fun stackBlur(bitmap: Bitmap, radius: Int) {
        val width = bitmap.width
        val height = bitmap.height
        // A zero radius, or a bitmap one pixel wide or tall, leaves the bitmap untouched.
        if (radius <= 0 || width <= 1 || height <= 1) return
        val pixels = IntArray(width * height)
        // Both passes work on one ARGB int array that is read once and written back once.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val rowBuffer = IntArray(radius * 2 + 1)
        for (y in 0 until height) {
            // Checking cancellation every 16 rows keeps the check cheap while still stopping large
            // images promptly.
            if ((y and 0xF) == 0) coroutineContext.ensureActive()
            blurLine(pixels, y * width, 1, width, radius, rowBuffer)
        }
        coroutineContext.ensureActive()
        val columnBuffer = IntArray(radius * 2 + 1)
        for (x in 0 until width) {
            if ((x and 0xF) == 0) coroutineContext.ensureActive()
            // Stride width walks down a column. The vertical pass reads the horizontally blurred
            // values, which makes the blur two-dimensional.
            blurLine(pixels, x, width, height, radius, columnBuffer)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    }

    /** Stack-blurs [count] pixels starting at [line] and [stride] apart, in place; edges are clamped. */
    private fun blurLine(pixels: IntArray, line: Int, stride: Int, count: Int, radius: Int, buffer: IntArray) {
        // Kernel weights rise 1, 2 … radius+1 and fall back to 1; for radius 2 they are 1,2,3,2,1,
        // summing to 9, which is divSum.
        val last = count - 1
        val kernelSize = radius * 2 + 1
        val div = radius + 1
        val divSum = div * div
        // Weighted sums of the window, plus plain sums of its leaving and entering halves
        var aW = 0L; var rW = 0L; var gW = 0L; var bW = 0L
        var aOut = 0L; var rOut = 0L; var gOut = 0L; var bOut = 0L
        var aIn = 0L; var rIn = 0L; var gIn = 0L; var bIn = 0L
        // The left half and the center all use the first pixel, clamping the edge. Weights
        // 1..radius+1 go into the weighted sums and the plain values into the Out sums.
        for (i in 0..radius) {
            val px = pixels[line]
            buffer[i] = px
            val w = (i + 1).toLong()
            val a = (px ushr 24).toLong()
            val r = ((px shr 16) and 0xFF).toLong()
            val g = ((px shr 8) and 0xFF).toLong()
            val b = (px and 0xFF).toLong()
            aW += a * w; rW += r * w; gW += g * w; bW += b * w
            aOut += a; rOut += r; gOut += g; bOut += b
        }
        var offset = line
        // Right-half pixels get weights radius..1. offset stops advancing at last, so a short line
        // repeats its final pixel.
        for (i in 1..radius) {
            if (i <= last) offset += stride
            val px = pixels[offset]
            buffer[i + radius] = px
            val w = (div - i).toLong()
            val a = (px ushr 24).toLong()
            val r = ((px shr 16) and 0xFF).toLong()
            val g = ((px shr 8) and 0xFF).toLong()
            val b = (px and 0xFF).toLong()
            aW += a * w; rW += r * w; gW += g * w; bW += b * w
            aIn += a; rIn += r; gIn += g; bIn += b
        }

        // pair points at the newest pixel in the window, clamped to the end of the line.
        var edge = if (radius > last) last else radius
        var pair = line + edge * stride
        var bufIdx = radius
        var next = line
        for (i in 0 until count) {
            pixels[next] = packArgb(aW, rW, gW, bW, divSum)
            next += stride
            // Subtracting the Out sums lowers every left-side weight by one, sliding the triangle
            // one step.
            aW -= aOut; rW -= rOut; gW -= gOut; bW -= bOut
            // prevIdx is bufIdx+radius+1 modulo kernelSize, the slot of the pixel leaving the
            // window. Its original value comes from buffer because its slot in pixels may already
            // hold blurred output.
            var prevIdx = bufIdx + kernelSize - radius
            if (prevIdx >= kernelSize) prevIdx -= kernelSize
            val prevPx = buffer[prevIdx]
            aOut -= (prevPx ushr 24).toLong()
            rOut -= ((prevPx shr 16) and 0xFF).toLong()
            gOut -= ((prevPx shr 8) and 0xFF).toLong()
            bOut -= (prevPx and 0xFF).toLong()
            if (edge < last) {
                pair += stride
                edge++
            }
            // The entering pixel reuses the freed slot, and adding the In sums raises every
            // right-side weight by one.
            val takenPx = pixels[pair]
            buffer[prevIdx] = takenPx
            aIn += (takenPx ushr 24).toLong()
            rIn += ((takenPx shr 16) and 0xFF).toLong()
            gIn += ((takenPx shr 8) and 0xFF).toLong()
            bIn += (takenPx and 0xFF).toLong()
            aW += aIn; rW += rIn; gW += gIn; bW += bIn
            bufIdx++
            if (bufIdx >= kernelSize) bufIdx = 0
            // The pixel now at the center moves from the In half to the Out half, keeping both
            // sums correct for the next step.
            val nextPx = buffer[bufIdx]
            val nA = (nextPx ushr 24).toLong(); val nR = ((nextPx shr 16) and 0xFF).toLong()
            val nG = ((nextPx shr 8) and 0xFF).toLong(); val nB = (nextPx and 0xFF).toLong()
            aOut += nA; rOut += nR; gOut += nG; bOut += nB
            aIn -= nA; rIn -= nR; gIn -= nG; bIn -= nB
        }
    }
}
