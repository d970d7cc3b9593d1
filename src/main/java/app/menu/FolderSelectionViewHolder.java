package app.menu;

import app.collection.ClickHandler;
import app.library2.FolderSelectionHolder;
import app.ui.binding.SongSelectionItemBinding;

import java.util.Objects;

/** A folder row of the multi-select screen. The whole row toggles the item, and so does its check box. */
public final class FolderSelectionViewHolder extends SelectionViewHolder {
    public final FolderSelectionHolder binder;

    public FolderSelectionViewHolder(SongSelectionItemBinding binding, MusicSelectionHandler musicSelectionHandler) {
        super(Objects.requireNonNull(binding.root), Objects.requireNonNull(musicSelectionHandler));
        this.binder = new FolderSelectionHolder(binding.root, binding.title, binding.subtitle, binding.icon, binding.check);
        binding.check.setOnClickListener(new ClickHandler(13, this));
    }
}
