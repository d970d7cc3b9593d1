/*
 * Handles the hidden-files screen's two tab buttons and its back button. Actions 0 and 1 switch
 * the view model's state flow to the Songs or Folders tab and leave every other field of
 * HiddenFilesUiState as it was. Any other action navigates back. The tab change is written with a
 * compare-and-set retry loop, so a concurrent update to the same flow is not lost.
 */
package app.rating;

import android.view.View;

import com.pelnotra.arcmusic.ui.settings.MusicHiddenFilesFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class HiddenFilesClickListener implements View.OnClickListener {
   public final int action;
   public final MusicHiddenFilesFragment fragment;

   public HiddenFilesClickListener(MusicHiddenFilesFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      MusicHiddenFilesFragment fragment = this.fragment;
      switch(this.action) {
         case 0: {
            // Reads the current state, builds a copy with the new tab and swaps it in only if the
            // flow still holds what was read; otherwise it retries from the fresh value.
            MutableStateFlow state = fragment.getViewModel().themeStateFlow;
            Object value;
            // Mask 61 keeps every field except the selected tab.
            while (!state.compareAndSet(value = state.getValue(), HiddenFilesUiState.copy((HiddenFilesUiState)value, HiddenFilesTab.Songs, null, null, null, null, 61))) {
            }
            return;
         }
         case 1: {
            MutableStateFlow state = fragment.getViewModel().themeStateFlow;
            Object value;
            // Same retry loop as action 0, selecting the Folders tab instead.
            while (!state.compareAndSet(value = state.getValue(), HiddenFilesUiState.copy((HiddenFilesUiState)value, HiddenFilesTab.Folders, null, null, null, null, 61))) {
            }
            return;
         }
         default:
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
      }
   }
}
