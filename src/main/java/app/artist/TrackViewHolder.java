/*
 * Wraps one artist-item row binding and its current AlbumSummary. Tapping the row root runs
 * ClickHandler kind 0, which hands that item to the callbacks once it is set.
 */
package app.artist;

import app.db.model.AlbumSummary;
import app.ui.binding.ArtistItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TrackViewHolder extends RecyclerView.ViewHolder {
    public final ArtistItemBinding binding;
    public AlbumSummary item;


    public TrackViewHolder(ArtistItemBinding binding, ArtistDetailHandler callbacks) {
        super(binding.root);
        callbacks.getClass();
        this.binding = binding;
        binding.root.setOnClickListener(new ClickHandler(this, 0, callbacks));
    }
}
