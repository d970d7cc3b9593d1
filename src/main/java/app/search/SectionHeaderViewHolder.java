/*
 * Holds one section header row: the binding with its title and action views, and the search
 * fragment for click callbacks. The root is cast to LinearLayout, matching the root SearchAdapter
 * builds for view type 1.
 */
package app.search;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import app.recycler.ItemViewHolder;

import app.ui.binding.SelectionActionBinding;

public final class SectionHeaderViewHolder extends ItemViewHolder {
  public final SelectionActionBinding binding;
  public final MusicSearchFragment fragment;

  public SectionHeaderViewHolder(@NonNull SelectionActionBinding binding, @NonNull MusicSearchFragment fragment) {
    super((LinearLayout) binding.root);
    this.binding = binding;
    this.fragment = fragment;
  }
}
