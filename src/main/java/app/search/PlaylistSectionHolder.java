/*
 * View holder for a search row built on a FrameTextBinding, keeping the binding and the owning
 * search fragment; getClass() rejects a null fragment with NullPointerException.
 */
package app.search;

import app.ui.binding.FrameTextBinding;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import app.recycler.ItemViewHolder;

public final class PlaylistSectionHolder extends ItemViewHolder {

    public final FrameTextBinding binding;

    public final MusicSearchFragment fragment;

    public PlaylistSectionHolder(FrameTextBinding section, MusicSearchFragment fragment) {
        super(section.root);
        fragment.getClass();
        this.binding = section;
        this.fragment = fragment;
    }
}
