package app.library2;

import androidx.recyclerview.widget.DiffUtil;

import app.db.model.AlbumSummary;
import app.db.model.ArtistSummary;
import app.db.model.FolderInfo;
import app.db.model.SongArtworkItem;

/**
 * The library lists' diff callbacks, merged under one class; kind picks the item type. Two items
 * are the same row when their identity matches (1 album id, 2 row id, 3 artist id, 4 folder path,
 * 5 song id); their contents are the same when they are equal.
 */
public class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 1:
                return ((AlbumSummary) oldItem).album.id == ((AlbumSummary) newItem).album.id;
            case 2:
                return ((ListItem) oldItem).getId() == ((ListItem) newItem).getId();
            case 3:
                return ((ArtistSummary) oldItem).artist.artistId == ((ArtistSummary) newItem).artist.artistId;
            case 4:
                return ((FolderInfo) oldItem).folderPath.equals(((FolderInfo) newItem).folderPath);
            default:
                return ((SongArtworkItem) oldItem).song.id == ((SongArtworkItem) newItem).song.id;
        }
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
