/*
 * View holder for a song search row on a MediaEntryBinding; AlbumClickListener reads its fragment
 * to hide the keyboard, submit the query and navigate or show a menu.
 */
package app.search;

import app.library2.AlbumItemHolder;

import app.library2.MediaItemUtils;

import app.ui.binding.MediaEntryBinding;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import app.recycler.ItemViewHolder;

public final class SongSectionHolder extends ItemViewHolder {

    public final MediaEntryBinding binding;

    public final MusicSearchFragment fragment;

    public final AlbumItemHolder itemHolder;

    public SongSectionHolder(MediaEntryBinding section, MusicSearchFragment fragment) {
        super(section.root);
        fragment.getClass();
        this.binding = section;
        this.fragment = fragment;
        // The helper from MediaItemUtils is built once per holder from the same binding, not on
        // every bind.
        this.itemHolder = MediaItemUtils.toDisplayModel(section);
    }
}
