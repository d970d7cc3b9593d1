/*
 * Song row holder that converts its inflated SongSelectionItemBinding into the
 * SongSelectionBindingHolder used when binding. The check box gets its own ClickHandler in
 * addition to the row listener that the superclass installs.
 */
package app.menu;

import app.library2.SongSelectionBindingHolder;

import app.ui.binding.SongSelectionItemBinding;

import app.ui.common.AppHelpers;

import app.collection.ClickHandler;

public final class SongViewHolder extends SelectionViewHolder {
    public final SongSelectionBindingHolder binding;

    public SongViewHolder(SongSelectionItemBinding itemBinding, MusicSelectionHandler click) {
        super(itemBinding.root, click);
        itemBinding.root.getClass();
        click.getClass();
        SongSelectionBindingHolder trackBinding = AppHelpers.toSelectionHolder(itemBinding);
        this.binding = trackBinding;
        // A clickable check box handles its own taps instead of passing them to the row, so it
        // needs a listener of its own.
        itemBinding.check.setOnClickListener(new ClickHandler(16, this));
    }
}
