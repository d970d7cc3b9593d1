/*
 * Tells DiffUtil how to match AlbumSummary rows between lists. Identity goes by album id and
 * content by equals, so an album whose id stays the same but whose data changes is reported as
 * changed rather than removed and re-added.
 */
package app.artist;

import app.db.model.AlbumSummary;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

    // Same item when the album ids match
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        AlbumSummary old = (AlbumSummary) oldItem;
        AlbumSummary newItemTyped = (AlbumSummary) newItem;
        // These getClass() calls only force a NullPointerException on null items.
        old.getClass();
        newItemTyped.getClass();
        return old.album.id == newItemTyped.album.id;
    }

    // Same contents when the summaries are equal
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        AlbumSummary old = (AlbumSummary) oldItem;
        AlbumSummary newItemTyped = (AlbumSummary) newItem;
        old.getClass();
        newItemTyped.getClass();
        return old.equals(newItemTyped);
    }
}
