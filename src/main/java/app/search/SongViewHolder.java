/*
 * Holds one playlist row of the search list, made by SearchAdapter for view type 6. It keeps the
 * binding, the fragment for click callbacks, and a playlist row helper built once from the binding
 * in the constructor, so each bind reuses it.
 */
package app.search;

import androidx.annotation.NonNull;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import app.library2.PlaylistItemHolder;

import app.recycler.ItemViewHolder;

import holders.ItemHolders;

import app.ui.binding.MediaEntryBinding;

public final class SongViewHolder extends ItemViewHolder {
  public final MediaEntryBinding binding;
  public final MusicSearchFragment fragment;
  public final PlaylistItemHolder itemHolder;

  public SongViewHolder(@NonNull MediaEntryBinding binding, @NonNull MusicSearchFragment fragment) {
    super(binding.root);
    this.binding = binding;
    this.fragment = fragment;
    this.itemHolder = ItemHolders.fromBinding(binding);
  }
}
