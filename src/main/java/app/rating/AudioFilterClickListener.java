/*
 * Routes a click on one of MusicAudioFilterFragment's filter rows, or on its back button, to the
 * matching fragment call. The call is chosen by the integer action code fixed at construction. One
 * listener class serves every row, so each row gets its own instance with a different code.
 * Actions 0 and 2 to 5 pick a duration filter, action 6 navigates back, and every other code picks
 * a size filter.
 */
package app.rating;

import android.view.View;

import com.pelnotra.arcmusic.ui.settings.MusicAudioFilterFragment;

public final class AudioFilterClickListener implements View.OnClickListener {
   /**
    * Action code read by the switch in onClick; it is final, so one instance always performs the
    * same action.
    */
   public final int action;
   public final MusicAudioFilterFragment fragment;

   public AudioFilterClickListener(MusicAudioFilterFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      MusicAudioFilterFragment fragment = this.fragment;
      switch(this.action) {
         case 0:
            // Action 0 passes 0 to the duration filter, while actions 2 to 5 pass 5, 10, 30 and
            // 60.
            fragment.selectDurationFilter(0);
            return;
         case 1:
            // Actions 1 and 7 to 10 set the size filter to 0, 50, 100, 300 or 500, as the rows
            // MusicAudioFilterFragment binds them to are labelled.
            fragment.selectSizeFilter(0);
            return;
         case 2:
            fragment.selectDurationFilter(5);
            return;
         case 3:
            fragment.selectDurationFilter(10);
            return;
         case 4:
            fragment.selectDurationFilter(30);
            return;
         case 5:
            fragment.selectDurationFilter(60);
            return;
         case 6:
            // Goes through the activity's OnBackPressedDispatcher rather than popping directly, so
            // enabled back callbacks get the first chance to handle it.
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
         case 7:
            fragment.selectSizeFilter(50);
            return;
         case 8:
            fragment.selectSizeFilter(100);
            return;
         case 9:
            fragment.selectSizeFilter(300);
            return;
         default:
            // Catches action 10 and any unknown code, which all set a size filter of 500.
            fragment.selectSizeFilter(500);
      }
   }
}
