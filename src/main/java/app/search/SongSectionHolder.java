package app.search;

import app.library2.AlbumItemHolder;

import app.library2.MediaItemUtils;

import app.ui.binding.MediaEntryBinding;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import i2.x1_2;

/**
 * Holder for song rows. The display controller is built once from the binding, at construction.
 */
public final class SongSectionHolder extends x1_2 {

    public final MediaEntryBinding section;

    public final MusicSearchFragment fragment;

    public final AlbumItemHolder controller;

    public SongSectionHolder(MediaEntryBinding section, MusicSearchFragment fragment) {
        // A null fragment throws NullPointerException before super runs.
        fragment.getClass();
        super(section.root);
        this.section = section;
        this.fragment = fragment;
        this.controller = MediaItemUtils.toDisplayModel(section);
    }
}
