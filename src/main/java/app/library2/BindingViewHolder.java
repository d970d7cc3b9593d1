/*
 * Keeps a FrameTextBinding and hands its root view to the list view holder base.
 */
package app.library2;

import app.ui.binding.FrameTextBinding;

public final class BindingViewHolder extends app.recycler.ListViewHolder {
   public final FrameTextBinding binding;

   public BindingViewHolder(FrameTextBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
