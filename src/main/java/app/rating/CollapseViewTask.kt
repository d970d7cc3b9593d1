/*
 * Finishes a collapse of the rate sheet: it restores the frame to full opacity and resets the
 * cover's height to wrap content, hiding the cover only for variant 0.
 */
package app.rating

import android.view.View
import androidx.core.view.updateLayoutParams
import com.pelnotra.arcmusic.databinding.BottomSheetMusicRateBinding

class CollapseViewTask(private val binding: BottomSheetMusicRateBinding, private val variant: Int) : () -> Unit {
    override fun invoke() {
        val frame = binding.cover
        if (variant == 0) {
            frame.visibility = View.GONE
            binding.frame.alpha = 1f
        } else {
            binding.frame.alpha = 1f
        }
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, which undoes any fixed height set while
        // animating.
        frame.updateLayoutParams { height = -2 }
    }
}
