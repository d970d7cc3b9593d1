/*
 * Pages song rows into a list in which each item is a SongArtworkItem or a null placeholder.
 * Binding writes the song into the holder, fills title, artist and cover through
 * AppHelpers.bindCover, and enables the more button only for a real song. Holders are created from
 * MediaEntryBinding.bindSong and share the adapter's three handlers, and one static
 * ItemDiffCallback serves every instance.
 */
package app.library2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.artwork.ArtworkRequest;
import app.flow3.ServiceFunctionReference;
import app.ui.binding.MediaEntryBinding;
import app.ui.common.AppHelpers;
import app.db.model.SongArtworkItem;
import app.db.model.SongEntity;
import paging.PagingItemAdapter;
import recycler.ViewHolderBase;
import text.StringUtils;

public final class TrackListAdapter extends PagingItemAdapter {

    public static final ItemDiffCallback DIFF_CALLBACK;
    public final SongClickHandler onClick;
    public final SongClickHandler onMore;
    public final ServiceFunctionReference onLongClick;

    public TrackListAdapter(final SongClickHandler onClick, final SongClickHandler onMore, final ServiceFunctionReference onLongClick) {
        super(TrackListAdapter.DIFF_CALLBACK);
        this.onClick = onClick;
        this.onMore = onMore;
        this.onLongClick = onLongClick;
    }

    @Override
    public final void onBindViewHolder(final ViewHolderBase viewHolder, final int n) {
        final SongItemViewHolder songItemViewHolder = (SongItemViewHolder) viewHolder;
        final SongArtworkItem item = (SongArtworkItem) this.getItem(n);
        final ArtworkRequest noArtwork = null;
        // Stored on the holder so its listeners act on the song shown now; a placeholder clears it
        // to null.
        songItemViewHolder.song = item != null ? item.song : null;
        final SongItemHolder artwork = songItemViewHolder.artwork;
        final SongEntity song2;
        if (item != null) {
            song2 = item.song;
        } else {
            song2 = null;
        }
        String s;
        if (song2 != null) {
            s = song2.title;
            // A blank title falls back to the display name, and a placeholder ends up with an
            // empty title.
            if (StringUtils.isBlank(s)) {
                s = song2.displayName;
            }
        } else {
            s = null;
        }
        String s3 = "";
        if (s == null) {
            s = "";
        }
        String artistName;
        if (song2 != null) {
            final Context context = artwork.root.getContext();
            // The artist name is resolved with the row's own context; a null result becomes an
            // empty string below.
            artistName = AppHelpers.getArtistName(song2, context);
        } else {
            artistName = null;
        }
        // Placeholders pass a null artwork request, while real items build one from the item.
        AppHelpers.bindCover(artwork, s, artistName != null ? artistName : s3,
                item != null ? com.bumptech.glide.c_2.j(com.bumptech.glide.d_2.n(item)) : noArtwork);
        // Disabled for placeholders, since there is no song for the more button to act on.
        artwork.moreButton.setEnabled(song2 != null);
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final MediaEntryBinding bindSong = MediaEntryBinding.bindSong(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        final SongClickHandler onMore = this.onMore;
        final ServiceFunctionReference onLongClick = this.onLongClick;
        final SongClickHandler onClick = this.onClick;
        return new SongItemViewHolder(bindSong, onClick, onMore, onLongClick);
    }

    static {
        DIFF_CALLBACK = new ItemDiffCallback(5);
    }
}
