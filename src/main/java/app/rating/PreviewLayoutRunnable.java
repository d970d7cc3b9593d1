/*
 * Measures RateBottomSheet's frame at the width the content container has, or will have, and asks
 * the fragment to animate the given binding's cover view to that height plus its padding. It does
 * nothing once the fragment has no view.
 */
package app.rating;

import android.view.View;

import com.pelnotra.arcmusic.databinding.BottomSheetMusicRateBinding;

public final class PreviewLayoutRunnable implements Runnable {
   public final RateBottomSheet fragment;
   public final BottomSheetMusicRateBinding item;
   public final int position;
   public final boolean animate;

   public PreviewLayoutRunnable(RateBottomSheet fragment, BottomSheetMusicRateBinding item, int position, boolean animate) {
      this.fragment = fragment;
      this.item = item;
      this.position = position;
      this.animate = animate;
   }

   @Override
   public final void run() {
      RateBottomSheet fragment = this.fragment;
      if (fragment.getView() == null) {
         return;
      }

      // A width of zero or less means the container has not been laid out yet, so the width is
      // treated as unknown.
      int width = fragment.getBinding().contentContainer.getWidth();
      Integer measuredWidth = width;
      if (width <= 0) {
         measuredWidth = null;
      }

      // Without a laid-out width, use the screen width minus a 24dp margin on each side.
      int availableWidth = measuredWidth != null ? measuredWidth.intValue()
              : fragment.getResources().getDisplayMetrics().widthPixels - (int)(24 * fragment.getResources().getDisplayMetrics().density) * 2;
      // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED, so the frame gets a fixed width
      // and takes whatever height its content needs.
      fragment.getBinding().frame.measure(View.MeasureSpec.makeMeasureSpec(availableWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
      int measuredHeight = fragment.getBinding().frame.getMeasuredHeight();
      BottomSheetMusicRateBinding item = this.item;
      View frame = item.cover;
      // For example, a measured height of 400 px with 16 px padding at top and bottom gives a
      // target of 432 px.
      int targetHeight = frame.getPaddingTop() + measuredHeight + frame.getPaddingBottom();
      CollapseViewTask task = new CollapseViewTask(item, 1);
      fragment.animateHeight(frame, this.position, targetHeight, this.animate, task);
   }
}
