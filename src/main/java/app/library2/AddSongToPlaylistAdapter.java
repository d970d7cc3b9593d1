/*
 * Lists the user's playlists as targets for a song, with a fixed "new playlist" row at position 0
 * ahead of the entries in items. Rows are inflated from one layout and wrapped in an
 * ItemViewHolder that carries the shared click handler. Binding turns each position into a
 * PlaylistItem, either the NewPlaylistEntry singleton or an ExistingPlaylistItem, and stores it on
 * the holder. items is public and filled from outside; the shown methods only read it.
 */
package app.library2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.artist.ArtistDetailHandler;
import app.artwork.CoreUtils;
import app.artwork.CoverSmallConfig;
import app.artwork.PlaylistCoverModel;
import app.common.Scheduler;
import app.db.model.PlaylistSummary;
import app.db.model.PlaylistType;
import app.ui.binding.ArtistItemBinding;
import app.util.Checks;

import com.pelnotra.arcmusic.R;

import java.util.ArrayList;

public final class AddSongToPlaylistAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final ArtistDetailHandler clickListener;
    /**
     * Playlists in display order. Adapter position p maps to items.get(p - 1), because position 0
     * is the new-playlist row.
     */
    public final ArrayList items;

    public AddSongToPlaylistAdapter(ArtistDetailHandler clickListener) {
        this.clickListener = clickListener;
        this.items = new ArrayList<>();
    }

    // One extra row at the top for the "new playlist" entry.
    @Override
    public final int getItemCount() {
        return this.items.size() + 1;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_song_to_playlist, parent, false);
        // missingId always names the view being looked up, in the order icon, subtitle, title, so
        // when one is absent it holds the first missing ID.
        int missingId = R.id.icon;
        AppCompatImageView icon = (AppCompatImageView) ChildViews.find(view, R.id.icon);
        if (icon != null) {
            missingId = R.id.subtitle;
            TextView subtitle = (TextView) ChildViews.find(view, R.id.subtitle);
            if (subtitle != null) {
                missingId = R.id.title;
                TextView title = (TextView) ChildViews.find(view, R.id.title);
                if (title != null) {
                    ArtistItemBinding binding = new ArtistItemBinding((ConstraintLayout) view, icon, subtitle, title);
                    return new ItemViewHolder(binding, this.clickListener);
                }
            }
        }
        // Reached only when a required child view is absent from the inflated layout.
        i2.d_2.j("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        NewPlaylistEntry newEntry = NewPlaylistEntry.instance;
        PlaylistItem item;
        // Example: with three playlists the count is 4. Position 0 binds the new-playlist entry,
        // and position 3 wraps items.get(2).
        if (position == 0) {
            item = newEntry;
        } else {
            item = new ExistingPlaylistItem((PlaylistSummary) this.items.get(position - 1));
        }
        ArtistItemBinding binding = itemHolder.binding;
        itemHolder.item = item;
        // The new-playlist row clears any pending image load first, so a recycled row that was
        // loading a cover cannot get a late image over the fixed icon.
        if (item.equals(newEntry)) {
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(binding.root);
            AppCompatImageView icon = binding.icon;
            requestManager.clear(icon);
            icon.setClipToOutline(true);
            icon.setForeground(binding.root.getContext().getDrawable(R.drawable.bg_music_cover_border));
            icon.setPadding(0, 0, 0, 0);
            icon.setImageTintList(null);
            icon.setImageResource(R.drawable.dr_playlist_new);
            binding.title.setText(R.string.new_playlist);
            TextView subtitle = binding.subtitle;
            subtitle.setText(null);
            // 8 is View.GONE, so the empty subtitle takes no space.
            subtitle.setVisibility(8);
            return;
        }
        if (item instanceof ExistingPlaylistItem) {
            PlaylistSummary playlist = ((ExistingPlaylistItem) item).playlist;
            TextView title = binding.title;
            TextView subtitle = binding.subtitle;
            View root = binding.root;
            AppCompatImageView icon = binding.icon;
            title.setText(CoreUtils.resolveTitle(playlist));
            int songCount = playlist.songCount;
            // Negative counts are clamped, so -1 shows the zero-songs plural form with the number
            // 0.
            if (songCount < 0) {
                songCount = 0;
            }
            subtitle.setText(root.getResources().getQuantityString(R.plurals.song_quantity, songCount, Integer.valueOf(songCount)));
            // 0 is View.VISIBLE. This is needed because a recycled new-playlist row leaves the
            // subtitle gone.
            subtitle.setVisibility(0);
            icon.setImageTintList(null);
            icon.setClipToOutline(true);
            icon.setForeground(root.getContext().getDrawable(R.drawable.bg_music_cover_border));
            icon.setPadding(0, 0, 0, 0);
            PlaylistCoverModel cover = Scheduler.playlistCover(playlist);
            // With no cover, the pending load is cleared and a static icon is set: the favorites
            // drawable for FAVORITES playlists, the plain music icon otherwise.
            if (cover == null) {
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(root);
                requestManager.clear(icon);
                icon.setImageResource(playlist.type.equals(PlaylistType.FAVORITES) ? R.drawable.dr_playlist_fav : R.drawable.dr_music_normal);
                return;
            }
            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(root).load(cover);
            com.bumptech.glide.RequestBuilder styledRequest = request.apply(CoverSmallConfig.options);
            styledRequest.into(icon);
            return;
        }
        // Reached only for a PlaylistItem of some kind other than the two handled above.
        Checks.unreachable();
    }
}
