package app.menu;

import app.collection.ClickHandler;
import app.library2.PlaylistSelectionHolder;
import app.ui.binding.SongSelectionItemBinding;

import java.util.Objects;

/** A playlist row of the multi-select screen. The whole row toggles the item, and so does its check box. */
public final class PlaylistSelectionViewHolder extends SelectionViewHolder {
    public final PlaylistSelectionHolder binder;

    public PlaylistSelectionViewHolder(SongSelectionItemBinding binding, MusicSelectionHandler musicSelectionHandler) {
        super(Objects.requireNonNull(binding.root), Objects.requireNonNull(musicSelectionHandler));
        this.binder = new PlaylistSelectionHolder(binding.root, binding.title, binding.subtitle, binding.icon, binding.check);
        binding.check.setOnClickListener(new ClickHandler(12, this));
    }
}
