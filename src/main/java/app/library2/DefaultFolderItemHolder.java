/*
 * Groups the five views of a folder row (root, title, subtitle, icon and more button) and exposes
 * four of them through the IconRowViewHolder getters; moreButton has no getter here. Equality,
 * hashing and the string form cover all five fields.
 */
package app.library2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class DefaultFolderItemHolder implements IconRowViewHolder {
   public final View root;
   public final TextView title;
   public final TextView subtitle;
   public final ImageView icon;
   public final View moreButton;

   public DefaultFolderItemHolder(View root, TextView title, TextView subtitle, ImageView icon, View moreButton) {
      this.root = root;
      this.title = title;
      this.subtitle = subtitle;
      this.icon = icon;
      this.moreButton = moreButton;
   }

   @Override
   public final TextView getSubtitle() {
      return this.subtitle;
   }

   @Override
   public final boolean equals(Object other) {
      // The identity check returns true at once. Otherwise the other object must be this class,
      // with root compared null-tolerantly and the other four fields through equals.
      if (this != other) {
         if (!(other instanceof DefaultFolderItemHolder)) {
            return false;
         } else {
            DefaultFolderItemHolder holder = (DefaultFolderItemHolder) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.root, holder.root)
               || !this.title.equals(holder.title)
               || !this.subtitle.equals(holder.subtitle)
               || !this.icon.equals(holder.icon)
               || !this.moreButton.equals(holder.moreButton)) {
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public final ImageView getIcon() {
      return this.icon;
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
      // Folds the five field hashes with multiplier 31 in the order equals uses. For example, if
      // every field hashes to 1, the steps give 32, 993, 30784 and finally 954305.
      return (((this.root.hashCode() * 31 + this.title.hashCode()) * 31 + this.subtitle.hashCode()) * 31 + this.icon.hashCode()) * 31
         + this.moreButton.hashCode();
   }

   @Override
   public final String toString() {
      return "DefaultFolderItemBindingHolder(root="
         + this.root
         + ", title="
         + this.title
         + ", subtitle="
         + this.subtitle
         + ", icon="
         + this.icon
         + ", moreButton="
         + this.moreButton
         + ")";
   }
}
