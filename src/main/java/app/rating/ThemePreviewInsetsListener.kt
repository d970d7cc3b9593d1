/*
 * Insets listener that pads the app bar by the top inset and raises the apply button's bottom
 * margin by the bottom inset, then posts a follow-up task to the preview container.
 */
package app.rating

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import app.coroutines.TaskRunnable
import com.pelnotra.arcmusic.ui.settings.MusicThemePreviewFragment

class ThemePreviewInsetsListener(
    private val fragment: MusicThemePreviewFragment,
    private val topPadding: Int,
    private val bottomMargin: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
        // Taking the larger of system bars and cutout keeps content clear of both; a 24px status
        // bar with a 40px cutout gives topInset 40.
        val topInset = maxOf(systemBars.top, cutout.top)
        val bottomInset = maxOf(systemBars.bottom, cutout.bottom)

        // Padding is recomputed from the fixed base values each time, so repeated inset dispatches
        // do not pile up.
        fragment.binding.appBar.updatePadding(top = topPadding + topInset)
        fragment.binding.applyButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.bottomMargin = this@ThemePreviewInsetsListener.bottomMargin + bottomInset
        }
        // The task is posted rather than run directly, so it runs later on the main thread, after
        // this listener returns.
        fragment.binding.previewContainer.post(TaskRunnable(26, fragment))
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
