/*
 * Holds one hidden-files row: its view binding, the handler for its action button, and the item
 * HiddenItemAdapter last bound to it. The button's listener is set once here, as a ClickHandler
 * with code 18 and this holder, not again on each bind. boundItem is reassigned on every bind, so
 * the holder always refers to the current item.
 */
package app.rating;

import com.google.android.material.button.MaterialButton;

import app.search.SearchActionFunction;

import app.ui.binding.ArtistEntryBinding;

import kotlin.jvm.functions.Function1;

import app.collection.ClickHandler;

import androidx.recyclerview.widget.RecyclerView;

public final class HiddenItemViewHolder extends RecyclerView.ViewHolder {
   public HiddenItem boundItem;
   public final ArtistEntryBinding binding;
   public final Function1 handler;

   public HiddenItemViewHolder(ArtistEntryBinding binding, SearchActionFunction handler) {
      super(binding.getRoot());
      this.binding = binding;
      this.handler = handler;
      ((MaterialButton)binding.more).setOnClickListener(new ClickHandler(18, this));
   }
}
