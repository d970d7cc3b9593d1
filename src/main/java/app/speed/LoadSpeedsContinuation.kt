package app.speed

import android.widget.TextView
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines3.MusicSettings
import com.google.android.material.color.MaterialColors
import com.google.android.material.radiobutton.MaterialRadioButton
import com.pelnotra.arcmusic.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Keeps the speed sheet's rows in step with the saved playback speed while the sheet is started:
 * the row whose speed matches is checked and drawn in the primary text colour. kind 1 is the
 * speed sheet.
 */
class LoadSpeedsContinuation(
    val sheet: SpeedBottomSheet,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val key = MusicSettings.playbackSpeed as Preferences.Key<Float>
        sheet.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MusicSettings.dataStore.data
                .map { preferences -> preferences[key] ?: 1.0f }
                .distinctUntilChanged()
                .collect { speed -> showSpeed(speed) }
        }
    }

    private fun showSpeed(speed: Float) {
        val root = sheet.binding.root
        val checkedColor = MaterialColors.getColor(root, R.attr.appColorOnSurface)
        val otherColor = MaterialColors.getColor(root, R.attr.appColorOnSurfaceTertiary)
        for (row in sheet.optionRows) {
            // 0.001 absorbs float rounding, so 1.25 and 1.2500001 both match.
            val checked = Math.abs(row.option.speed - speed) < 0.001f
            (row.binding.rightView as MaterialRadioButton).isChecked = checked
            (row.binding.leftView as TextView).setTextColor(if (checked) checkedColor else otherColor)
        }
    }
}
