package app.player

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.rating.RateSheetHelper
import app.theme4.ThemePalettes
import app.ui.common.AppHelpers
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.ui.settings.MusicThemePreviewFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The theme preview's "apply" (MusicThemePreviewFragment.applyTheme): a previewed image becomes the
 * background on the default theme; otherwise the previewed mode and palette are stored. The theme
 * screen is shown again and the activity is made again, so it picks the stored theme up.
 */
class ApplyThemeTask(
    private val fragment: MusicThemePreviewFragment,
    private val navController: NavController,
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = activity.applicationContext
        val imagePath = fragment.imagePath.value as String?
        if (imagePath != null) {
            RateSheetHelper.saveThemeSettings(context, imagePath)
        } else {
            val choice = fragment.getThemeConfig()
            context.getSharedPreferences("theme_settings", 0).edit()
                .putInt("theme_mode", choice.mode.value)
                .putInt("theme_palette", ThemePalettes.getPaletteId(choice.palette))
                .apply()
        }
        AppHelpers.applyNightMode(context)
        navController.popBackStack(R.id.musicThemeFragment, false)
        ActivityCompat.recreate(activity)
    }
}
