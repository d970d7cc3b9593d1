/*
 * View holder for one search row built on an ArtistEntryBinding. It keeps the binding, the owning
 * search fragment and a helper made from the same binding, which click listeners read.
 */
package app.search;

import app.library2.ArtistItemHolder;

import app.library2.SongUtils;

import app.ui.binding.ArtistEntryBinding;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import app.recycler.ItemViewHolder;

public final class AlbumSectionHolder extends ItemViewHolder {

    public final ArtistEntryBinding binding;

    public final MusicSearchFragment fragment;

    public final ArtistItemHolder itemHolder;

    public AlbumSectionHolder(ArtistEntryBinding section, MusicSearchFragment fragment) {
        super(section.root);
        // getClass() on a null fragment throws NullPointerException, so no holder exists without
        // its fragment.
        fragment.getClass();
        this.binding = section;
        this.fragment = fragment;
        this.itemHolder = SongUtils.createHolder(section);
    }
}
