/*
 * Binds one song selection row: the binding's root and the handler are checked for null before the
 * superclass gets them, the root, title, subtitle, icon and check views go into an
 * AlbumSelectionHolder, and clicks on the check view reach a ClickHandler bound to this holder.
 */
package app.menu;

import app.ui.binding.SongSelectionItemBinding;

import app.collection.ClickHandler;

import app.library2.AlbumSelectionHolder;

import java.util.Objects;

public final class SelectionItemViewHolder extends SelectionViewHolder {
    public final AlbumSelectionHolder binder;

    public SelectionItemViewHolder(SongSelectionItemBinding songSelectionItemBinding, MusicSelectionHandler musicSelectionHandler) {
        super(Objects.requireNonNull(songSelectionItemBinding.root), Objects.requireNonNull(musicSelectionHandler));
        this.binder = new AlbumSelectionHolder(songSelectionItemBinding.root, songSelectionItemBinding.title, songSelectionItemBinding.subtitle, songSelectionItemBinding.icon, songSelectionItemBinding.check);
        songSelectionItemBinding.check.setOnClickListener(new ClickHandler(11, this));
    }
}
