package app.library2;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.SuspendAction;
import app.ui.binding.ArtistItemBinding;

/** The playlists tab's "new playlist" row: a tap asks for the new playlist's name. */
public final class CreatePlaylistHolder extends RecyclerView.ViewHolder {
    public final ArtistItemBinding binding;
    public final SuspendAction onClick;

    public CreatePlaylistHolder(ArtistItemBinding binding, SuspendAction onClick) {
        super(binding.root);
        this.binding = binding;
        this.onClick = onClick;
        binding.root.setOnClickListener(view -> onClick.invoke());
    }
}
