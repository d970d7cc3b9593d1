/*
 * Handles the theme image-preview screen's buttons: action 0 navigates back, and any other action
 * launches a SuspendTask with code 16 for the fragment.
 */
package app.rating;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.pelnotra.arcmusic.ui.settings.MusicThemeImagePreviewFragment;

import app.player.SuspendTask;

import app.coroutines.BuildersKt;

public final class ThemeImagePreviewClickListener implements View.OnClickListener {
   public final int action;
   public final MusicThemeImagePreviewFragment fragment;

   public ThemeImagePreviewClickListener(MusicThemeImagePreviewFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      MusicThemeImagePreviewFragment fragment = this.fragment;
      switch(this.action) {
         case 0:
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
         default:
            // Launches in the lifecycle scope of the fragment's view lifecycle owner, so the job
            // is cancelled when the view is destroyed, even if the fragment itself survives.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new SuspendTask(fragment, null, 16), 3);
      }
   }
}
