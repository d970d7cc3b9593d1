/*
 * Groups a ThemeOption with its FrameLayout card and the image view that shows its swatch, so a
 * theme card can be passed around as one value. Equality needs all three parts to be equal. Views
 * compare by identity, so two cards for the same option built from different view instances are
 * not equal.
 */
package app.rating;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.theme4.ThemeOption;

public final class ThemeCardView {
   public final ThemeOption option;
   public final FrameLayout root;
   public final AppCompatImageView swatch;

   public ThemeCardView(ThemeOption option, FrameLayout root, AppCompatImageView swatch) {
      this.option = option;
      this.root = root;
      this.swatch = swatch;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ThemeCardView)) {
         return false;
      } else {
         ThemeCardView card = (ThemeCardView)other;
         return this.option.equals(card.option) && this.root.equals(card.root) && this.swatch.equals(card.swatch);
      }
   }

   @Override
   public final int hashCode() {
      // Combines the same three fields as equals, so equal cards hash alike.
      return (this.option.hashCode() * 31 + this.root.hashCode()) * 31 + this.swatch.hashCode();
   }

   @Override
   public final String toString() {
      return "ThemeCardView(option=" + this.option + ", root=" + this.root + ", swatch=" + this.swatch + ")";
   }
}
