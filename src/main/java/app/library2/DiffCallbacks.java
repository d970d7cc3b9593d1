package app.library2;

import androidx.recyclerview.widget.DiffUtil;

/** Diff callbacks of the playlist lists. */
public final class DiffCallbacks {
    /**
     * Playlists-tab entries: the same row when their summary keys match (a playlist's id, a smart
     * list's kind, the create row), the same contents when they are equal.
     */
    public static final DiffUtil.ItemCallback<Object> playlistItems = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return ((SummaryEntry) oldItem).getSummary().equals(((SummaryEntry) newItem).getSummary());
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }
    };

    private DiffCallbacks() {
    }
}
