/*
 * Handles the theme image-crop screen's buttons. Action 0 navigates back. Any other action starts
 * a SuspendTask with code 15 through AppHelpers.launchKeyedCoroutine, under the fixed key
 * music_theme_image_crop_save.
 */
package app.rating;

import android.view.View;

import com.pelnotra.arcmusic.ui.settings.MusicThemeImageCropFragment;

import app.ui.common.AppHelpers;
import app.player.SuspendTask;

public final class ThemeImageCropClickListener implements View.OnClickListener {
   public final int action;
   public final MusicThemeImageCropFragment fragment;

   public ThemeImageCropClickListener(MusicThemeImageCropFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      MusicThemeImageCropFragment fragment = this.fragment;
      switch(this.action) {
         case 0:
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
         default:
            AppHelpers.launchKeyedCoroutine(fragment, "music_theme_image_crop_save", (kotlin.jvm.functions.Function2) new SuspendTask(fragment, null, 15));
      }
   }
}
