/*
 * Opens the rating sheet under a fixed tag and saves theme settings. showRateSheet guards against
 * duplicate sheets. saveThemeSettings stores a background key and resets theme mode and palette to
 * the defaults.
 */
package app.rating

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.background.ThemeBackgroundStore
import app.theme4.ThemePalettes

object RateSheetHelper {
    fun showRateSheet(fm: FragmentManager): Boolean {
        // Returns false once state is saved, because a fragment transaction can no longer be
        // committed then.
        if (fm.isStateSaved) return false
        val existing = fm.findFragmentByTag("AM-MusicRateBottomSheet")
        // An existing sheet with a non-zero theme is dismissed and replaced. One with theme 0 is
        // kept, and the call returns false.
        if (existing is RateBottomSheet) {
            val themeResId = existing.arguments?.getInt("arg_theme_res_id", 0) ?: 0
            if (themeResId != 0) {
                existing.dismiss()
            } else {
                return false
            }
        } else if (existing != null) {
            return false
        }
        RateBottomSheet().apply {
            // Theme 0 makes the new sheet use its default theme.
            arguments = bundleOf("arg_theme_res_id" to 0)
        }.show(fm, "AM-MusicRateBottomSheet")
        return true
    }

    suspend fun saveThemeSettings(context: Context, key: String) {
        ThemeBackgroundStore.setBackgroundImage(context, key)
        val theme = AppearanceDefaults.defaultTheme
        val mode = theme.mode
        val palette = ThemePalettes.getPaletteId(theme.palette)
        // Mode 0 is private mode. apply writes to disk asynchronously.
        val sharedPreferences = context.applicationContext.getSharedPreferences("theme_settings", 0)
        val editor = sharedPreferences.edit()
        editor.putInt("theme_mode", mode.value)
        editor.putInt("theme_palette", palette)
        editor.apply()
    }
}
