package app.artist;

import app.db.model.AlbumSummary;

import i2.c_2;

/**
 * Stateless diff callback for AlbumSummary lists, so a single shared INSTANCE serves every list.
 */
public final class ItemDiffCallback extends c_2 {
    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

    // Same item when the album ids match
    @Override
    public boolean d(Object oldItem, Object newItem) {
        AlbumSummary old = (AlbumSummary) oldItem;
        AlbumSummary newItemTyped = (AlbumSummary) newItem;
        // Throws NullPointerException right away if either item is null.
        old.getClass();
        newItemTyped.getClass();
        return old.album.id == newItemTyped.album.id;
    }

    // Same contents when the summaries are equal
    @Override
    public boolean b(Object oldItem, Object newItem) {
        AlbumSummary old = (AlbumSummary) oldItem;
        AlbumSummary newItemTyped = (AlbumSummary) newItem;
        old.getClass();
        newItemTyped.getClass();
        return old.equals(newItemTyped);
    }
}
