/*
 * Supplies values for MusicThemePreviewFragment from its arguments, one per action code. Code 0
 * gives the image file path, code 1 gives the theme choice to preview, and any other code gives
 * whether premium is required. Codes other than 0 read fragment.imagePath first, so a present
 * image path overrides the theme arguments.
 */
package app.rating;

import com.pelnotra.arcmusic.ui.settings.MusicThemePreviewFragment;

import app.theme4.ThemeChoice;
import app.theme4.ThemeMode;

import app.settings.ThemeModeMapper;

import functions.Supplier;

import text.StringUtils;

public final class ThemePreviewSupplier implements Supplier {
   public final int action;
   public final MusicThemePreviewFragment fragment;

   public ThemePreviewSupplier(MusicThemePreviewFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      MusicThemePreviewFragment fragment = this.fragment;
      switch(this.action) {
         case 0: {
            String path = fragment.requireArguments().getString("arg_image_file_path");
            // A missing path and a blank path both become null, so readers only need to check for
            // null.
            return path == null || StringUtils.isBlank(path) ? null : path;
         }
         case 1: {
            ThemeChoice choice;
            if (fragment.imagePath.getValue() != null) {
               // With an image present, the preview uses AppearanceDefaults.defaultTheme and
               // ignores the mode and palette arguments.
               choice = AppearanceDefaults.defaultTheme;
            } else {
               // Bundle.getInt returns 0 for an absent key, so a missing mode or palette becomes 0
               // before mapping.
               Integer modeValue = fragment.requireArguments().getInt("arg_theme_mode");
               ThemeMode mode = ThemeModeMapper.fromValue(modeValue);
               int palette = fragment.requireArguments().getInt("arg_theme_palette");
               choice = new ThemeChoice(mode, palette);
            }
            return choice;
         }
         default:
            // An image preview never requires premium here; otherwise the argument decides,
            // defaulting to false when absent.
            return fragment.imagePath.getValue() == null && fragment.requireArguments().getBoolean("arg_premium_required", false);
      }
   }
}
