/*
 * Holds one song row of the search list, made by SearchAdapter for view type 3. It keeps the
 * binding, the fragment that click listeners call back into, and a row helper built once from the
 * binding.
 */
package app.search;

import androidx.annotation.NonNull;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import app.library2.SongItemHolder;

import app.recycler.ItemViewHolder;

import app.ui.binding.MediaEntryBinding;

import app.ui.common.AppHelpers;

public final class AlbumViewHolder extends ItemViewHolder {
  public final MediaEntryBinding binding;
  public final MusicSearchFragment fragment;
  public final SongItemHolder itemHolder;

  public AlbumViewHolder(@NonNull MediaEntryBinding binding, @NonNull MusicSearchFragment fragment) {
    super(binding.root);
    this.binding = binding;
    this.fragment = fragment;
    this.itemHolder = AppHelpers.toMediaEntryHolder(binding);
  }
}
