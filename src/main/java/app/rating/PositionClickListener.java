/*
 * Handles a tap on one of RateBottomSheet's rating positions. The zero-based position fixed at
 * construction becomes a one-based rating on the fragment, and updateUi(true) is then called.
 */
package app.rating;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
   public final RateBottomSheet fragment;
   public final int position;

   public PositionClickListener(RateBottomSheet fragment, int position) {
      this.fragment = fragment;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      // Position 0 gives rating 1, and position 4 gives rating 5.
      int rating = this.position + 1;
      RateBottomSheet fragment = this.fragment;
      fragment.rating = rating;
      fragment.updateUi(true);
   }
}
