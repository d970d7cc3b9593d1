package app.search;

import app.ui.binding.FrameTextBinding;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import i2.x1_2;

/**
 * Holder for the frame-text row. Unlike the song and artist holders, it builds no controller.
 */
public final class PlaylistSectionHolder extends x1_2 {

    public final FrameTextBinding section;

    public final MusicSearchFragment fragment;

    public PlaylistSectionHolder(FrameTextBinding section, MusicSearchFragment fragment) {
        // A null fragment throws NullPointerException before super runs.
        fragment.getClass();
        super(section.root);
        this.section = section;
        this.fragment = fragment;
    }
}
