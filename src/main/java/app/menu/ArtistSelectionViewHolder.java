package app.menu;

import android.widget.CompoundButton;
import android.widget.TextView;

import app.collection.ClickHandler;
import app.library2.DefaultArtistSelectionHolder;
import app.ui.binding.ArtistEntryBinding;

import java.util.Objects;

/**
 * An artist row of the multi-select screen; in this row the binding's "more" view is the check
 * box. The whole row toggles the item, and so does its check box.
 */
public final class ArtistSelectionViewHolder extends SelectionViewHolder {
    public final DefaultArtistSelectionHolder binder;

    public ArtistSelectionViewHolder(ArtistEntryBinding binding, MusicSelectionHandler musicSelectionHandler) {
        super(Objects.requireNonNull(binding.rootLayout), Objects.requireNonNull(musicSelectionHandler));
        this.binder = new DefaultArtistSelectionHolder(binding.rootLayout, (TextView) binding.title, binding.subtitle,
                binding.avatarText, binding.avatarFallback, (CompoundButton) binding.more);
        binding.more.setOnClickListener(new ClickHandler(14, this));
    }
}
