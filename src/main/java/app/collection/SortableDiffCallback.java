/*
 * Compares two lists for RecyclerView diffing in one of three modes. Modes 0 and 1 compare an old
 * list with a new ArrayList: songs or playlists count as the same item when their ids match, and
 * contents match when the items are equal. Mode 2 compares a QueueAdapter's current items, which
 * act as the old list, with an incoming list kept in oldItems. There, items match by playback id
 * and contents match when the queue item, playback and artwork request all match.
 */
package app.collection;

import java.util.ArrayList;
import java.util.List;

import app.db.model.PlaylistSummary;
import app.db.model.SongEntity;
import app.musicqueue.MusicPlayQueueUiItem;
import app.musicqueue.QueueAdapter;
import recycler.DiffCallback;
import app.lang.NullSafeEquals;

public final class SortableDiffCallback extends DiffCallback {
    public final int mode;
    /**
     * In mode 2 this field holds the incoming list, not the previous one.
     */
    public final List oldItems;
    /**
     * Holds an ArrayList in modes 0 and 1 but the QueueAdapter in mode 2, so every access casts by
     * mode.
     */
    public final Object newItems;

    public SortableDiffCallback(QueueAdapter adapter, List items) {
        super();
        this.mode = 2;
        this.newItems = adapter;
        this.oldItems = items;
    }

    public SortableDiffCallback(List oldItems, ArrayList items, int mode) {
        super();
        this.mode = mode;
        this.oldItems = oldItems;
        this.newItems = items;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        switch (this.mode) {
            case 0:
                return NullSafeEquals.areEqual(this.oldItems.get(oldPosition), ((ArrayList) newItems).get(newPosition));
            case 1:
                return NullSafeEquals.areEqual(this.oldItems.get(oldPosition), ((ArrayList) newItems).get(newPosition));
            default:
                // In mode 2 the adapter's items are the old side, so oldPosition indexes them and
                // newPosition indexes oldItems.
                MusicPlayQueueUiItem oldItem = (MusicPlayQueueUiItem) ((QueueAdapter) newItems).items.get(oldPosition);
                MusicPlayQueueUiItem newItem = (MusicPlayQueueUiItem) this.oldItems.get(newPosition);
                // All three parts must match; for example, an artwork change alone makes the row
                // rebind even though its playback id is unchanged.
                if (oldItem.queueItem.queueItem.equals(newItem.queueItem.queueItem) && oldItem.queueItem.playback.equals(newItem.queueItem.playback) && NullSafeEquals.areEqual(oldItem.artworkRequest, newItem.artworkRequest)) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        switch (this.mode) {
            case 0:
                SongEntity song = (SongEntity) this.oldItems.get(oldPosition);
                // Ids are compared as primitives, so two separate objects for the same song count
                // as the same item.
                return song.id == ((SongEntity) ((ArrayList) newItems).get(newPosition)).id;
            case 1:
                PlaylistSummary playlist = (PlaylistSummary) this.oldItems.get(oldPosition);
                return playlist.id == ((PlaylistSummary) ((ArrayList) newItems).get(newPosition)).id;
            default:
                MusicPlayQueueUiItem oldItem = (MusicPlayQueueUiItem) ((QueueAdapter) newItems).items.get(oldPosition);
                // The playback id decides identity, so the same queue entry that moved keeps its
                // row.
                return NullSafeEquals.areEqual(oldItem.queueItem.playback.playbackId, ((MusicPlayQueueUiItem) oldItems.get(newPosition)).queueItem.playback.playbackId);
        }
    }

    @Override
    public final int getNewListSize() {
        switch (this.mode) {
            case 0:
                return ((ArrayList) newItems).size();
            case 1:
                return ((ArrayList) newItems).size();
            default:
                // Mode 2 reads the new size from oldItems, matching the swapped roles set up by
                // its constructor.
                return this.oldItems.size();
        }
    }

    @Override
    public final int getOldListSize() {
        switch (this.mode) {
            case 0:
                return this.oldItems.size();
            case 1:
                return this.oldItems.size();
            default:
                // Mode 2 reads the old size from the adapter's current item list.
                return ((QueueAdapter) newItems).items.size();
        }
    }
}
