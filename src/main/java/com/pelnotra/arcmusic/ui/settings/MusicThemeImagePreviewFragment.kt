/*
 * Previews a theme image with adjustable zoom and blur. Two seek bars start from zoomScale and
 * blurLevel, and their listeners report changes. refreshPreview throttles how often blurLevel is
 * published to progressFlow, and applyBlur blurs sourceBitmap on Dispatchers.Default and swaps the
 * result into the preview view. onDestroyView cancels renderJob, recycles both bitmaps and resets
 * the throttle state, so a recreated view starts fresh.
 */
package com.pelnotra.arcmusic.ui.settings

import app.analytics.ScreenType
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import app.main.VisibilityMode
import app.main.VisibilityProvider
import app.coroutines.BaseTask
import app.coroutines.ResultDispatcher as SeekProgressCallback
import kotlin.math.roundToInt
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.databinding.FragmentMusicThemeImagePreviewBinding
import app.ui.common.AppHelpers
import app.binding.stateLoader
import app.background.ImageAdjustJob
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.rating.ThemeImagePreviewClickListener
import app.rating.ThemeImagePreviewCollector
import app.search.LazyProviderFactory
import equalizer.SeekBarChangeListener
import app.playback2.MusicTaskCoroutine
import kotlin.math.abs

class MusicThemeImagePreviewFragment :
    BaseTask(R.layout.fragment_music_theme_image_preview),
    VisibilityProvider {
    companion object {
        /** Publishes the blur level, throttled by time and step size unless [force] is set. */
        @JvmStatic
        fun MusicThemeImagePreviewFragment.refreshPreview(force: Boolean) {
            val count = blurLevel
            if (!force) {
                val now = SystemClock.uptimeMillis()
                val last = lastProgress
                // With no previous level, only the time check applies. For example, if last is 10,
                // a level of 11 is skipped even after 48 ms, while 12 is published once 48 ms have
                // passed.
                val heavyEnough = last == null || abs(count - last) >= 2
                // lastUpdateTime starts at 0, so the first call normally passes the time check.
                if (now - lastUpdateTime < 48L || !heavyEnough) return
            }
            lastUpdateTime = SystemClock.uptimeMillis()
            lastProgress = blurLevel
            progressFlow.apply {
                // StateFlow ignores an assignment equal to its current value, so passing through
                // null first makes an unchanged level a new value.
                if (force) value = null
                value = blurLevel
            }
        }

        /** Blurs the source bitmap off the main thread and shows the result in the preview. */
        @JvmStatic
        suspend fun MusicThemeImagePreviewFragment.applyBlur(count: Int) {
            // Returns without blurring when the view or the source bitmap is already gone.
            val targetView = previewImage ?: return
            val source = sourceBitmap ?: return
            val blurred: Bitmap =
                try {
                    withContext(Dispatchers.Default, ImageAdjustJob(source, count.toFloat(), null, 0)) as Bitmap
                } catch (error: CancellationException) {
                    throw error
                } catch (error: RuntimeException) {
                    // A failed blur keeps the current preview image.
                    return
                }
            // The view gets the new bitmap before the old one is recycled, so it never draws a
            // recycled bitmap.
            val previous = previewBitmap
            previewBitmap = blurred
            targetView.setImageBitmap(blurred)
            previous?.recycle()
        }
    }

    val binding: FragmentMusicThemeImagePreviewBinding by stateLoader(FragmentMusicThemeImagePreviewBinding::bind)

    override fun getVisibilityMode() = VisibilityMode.HIDE
    override fun createTask() = ScreenType.ThemePreview
    val previewLoader by lazy(LazyProviderFactory(6, this))
    @JvmField var previewImage: AppCompatImageView? = null
    @JvmField var container: View? = null
    @JvmField var renderJob: Job? = null
    var sourceBitmap: Bitmap? = null
    var previewBitmap: Bitmap? = null
    /**
     * Kept within 0.1 to 1.0 when shown on the zoom bar.
     */
    @JvmField var zoomScale: Float = 0.5f
    /**
     * The blur bar's maximum is set to 50 below.
     */
    @JvmField var blurLevel: Int = 10
    var lastUpdateTime: Long = 0L
    var lastProgress: Int? = null

    val progressFlow = MutableStateFlow<Int?>(null)

    override fun onDestroyView() {
        renderJob?.cancel(null)
        renderJob = null
        progressFlow.value = null
        // The drawable is cleared before the bitmaps are recycled, so the view holds no recycled
        // bitmap.
        previewImage?.setImageDrawable(null)
        sourceBitmap?.recycle()
        sourceBitmap = null
        previewBitmap?.recycle()
        previewBitmap = null
        lastUpdateTime = 0L
        lastProgress = null
        previewImage = null
        container = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener(ThemeImagePreviewClickListener(this, 0))
        binding.applyButton.setOnClickListener(ThemeImagePreviewClickListener(this, 1))
        // Maps scale to the bar's 0..90 range. For example, 0.5 gives 50 − 10 = 40, 0.1 gives 0
        // and 1.0 gives 90, so each bar step is one percent of zoom starting at 10%.
        binding.zoomSeekBar.setProgress(
            ((zoomScale.coerceIn(0.1f, 1.0f) * 100).roundToInt() - 10).coerceIn(0, 90),
        )
        binding.blurSeekBar.apply {
            max = 50
            progress = blurLevel
        }
        updatePercentText()
        binding.blurValueText.text = blurLevel.toString()
        binding.zoomSeekBar.setOnSeekBarChangeListener(
            SeekBarChangeListener(3, SeekProgressCallback(20, this)),
        )
        binding.blurSeekBar.setOnSeekBarChangeListener(
            SeekBarChangeListener(4, this),
        )
        // Both coroutines run in the view lifecycle scope and end with the view.
        viewLifecycleOwner.lifecycleScope.launch(block = MusicTaskCoroutine(this, null, 2) as suspend CoroutineScope.() -> Unit)
        viewLifecycleOwner.lifecycleScope.launch(block = ThemeImagePreviewCollector(this, null, 1))
    }

    fun updatePercentText() {
        // Shows the zoom as a whole percent; for example, 0.5 displays 50.
        binding.zoomValueText.text = getString(R.string.percent_text, (zoomScale * 100).roundToInt())
    }
}
