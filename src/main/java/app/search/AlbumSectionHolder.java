package app.search;

import app.library2.ArtistItemHolder;

import app.library2.SongUtils;

import app.ui.binding.ArtistEntryBinding;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import i2.x1_2;

/**
 * Holder for artist rows. The controller is created once from the binding through
 * SongUtils.createHolder.
 */
public final class AlbumSectionHolder extends x1_2 {

    public final ArtistEntryBinding section;

    public final MusicSearchFragment fragment;

    public final ArtistItemHolder controller;

    public AlbumSectionHolder(ArtistEntryBinding section, MusicSearchFragment fragment) {
        // A null fragment throws NullPointerException before super runs.
        fragment.getClass();
        super(section.root);
        this.section = section;
        this.fragment = fragment;
        this.controller = SongUtils.createHolder(section);
    }
}
