/*
 * Groups the six views of an artist selection row and exposes them through the RowViewHolder
 * getters. getCount and getContainer return the same avatarText and avatarFallback views as their
 * own getters, so either pair of getters reaches the same widgets. Equality, hashing and the
 * string form all cover the six views, comparing each one with equals.
 */
package app.library2;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class DefaultArtistSelectionHolder implements RowViewHolder {
   public final View root;
   public final TextView title;
   public final TextView subtitle;
   public final TextView avatarText;
   public final View avatarFallback;
   /**
    * checkBox has no getter in this class; it takes part only in equals, hashCode and toString.
    */
   public final CompoundButton checkBox;

   public DefaultArtistSelectionHolder(View root, TextView title, TextView subtitle, TextView avatarText, View avatarFallback, CompoundButton checkBox) {
      this.root = root;
      this.title = title;
      this.subtitle = subtitle;
      this.avatarText = avatarText;
      this.avatarFallback = avatarFallback;
      this.checkBox = checkBox;
   }

   @Override
   public final TextView getSubtitle() {
      return this.subtitle;
   }

   @Override
   public final View getAvatarFallback() {
      return this.avatarFallback;
   }

   @Override
   public final TextView getAvatarText() {
      return this.avatarText;
   }

   @Override
   public final boolean equals(Object other) {
      // The identity check returns true at once. Otherwise the other object must be this class and
      // every field must match: root through a null-tolerant comparison, the other five through
      // equals.
      if (this != other) {
         if (!(other instanceof DefaultArtistSelectionHolder)) {
            return false;
         } else {
            DefaultArtistSelectionHolder holder = (DefaultArtistSelectionHolder) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.root, holder.root)
               || !this.title.equals(holder.title)
               || !this.subtitle.equals(holder.subtitle)
               || !this.avatarText.equals(holder.avatarText)
               || !this.avatarFallback.equals(holder.avatarFallback)
               || !this.checkBox.equals(holder.checkBox)) {
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   @Override
   public final TextView getTitle() {
      return this.title;
   }

   @Override
   public final int hashCode() {
      // Folds the six field hashes with the multiplier 31, in the same order equals compares them,
      // so holders that are equal give the same hash.
      return ((((this.root.hashCode() * 31 + this.title.hashCode()) * 31 + this.subtitle.hashCode()) * 31
               + this.avatarText.hashCode())
            * 31
         + this.avatarFallback.hashCode())
      * 31
         + this.checkBox.hashCode();
   }

   @Override
   public final String toString() {
      return "DefaultArtistSelectionBindingHolder(root="
         + this.root
         + ", title="
         + this.title
         + ", subtitle="
         + this.subtitle
         + ", avatarText="
         + this.avatarText
         + ", avatarFallback="
         + this.avatarFallback
         + ", checkBox="
         + this.checkBox
         + ")";
   }

   /** The avatar's letters, shown in place of the count. */
   @Override
   public final TextView getCount() {
       return this.avatarText;
   }

   /** The fallback avatar icon's container. */
   @Override
   public final View getContainer() {
       return this.avatarFallback;
   }
}
