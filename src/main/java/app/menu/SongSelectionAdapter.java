package app.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import app.db.model.SongArtworkItem;
import app.library2.SongSelectionBindingHolder;
import app.ui.binding.SongSelectionItemBinding;
import app.ui.common.AppHelpers;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;

import java.util.Set;

/**
 * Adapter for the selectable song list. selectedIds holds the ids shown as checked and starts as
 * the empty set.
 */
public final class SongSelectionAdapter extends androidx.paging.PagingDataAdapter {

    public final Function1 listener;
    public Set selectedIds = EmptySet.INSTANCE;

    public SongSelectionAdapter(Function1 task) {
        super(new app.library2.ItemDiffCallback(5));
        this.listener = task;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SongItemViewHolder songItemViewHolder = (SongItemViewHolder) viewHolder;
        // q(i) may return null. Such a row binds with no song, unchecked and without artwork, and
        // its clicks do nothing.
        SongArtworkItem songArtworkItem = (SongArtworkItem) getItem(i);
        Set set = this.selectedIds;
        set.getClass();
        songItemViewHolder.currentItem = songArtworkItem;
        SongSelectionBindingHolder binding = songItemViewHolder.binding;
        boolean isSelected = true;
        // A row is checked only when its song id is in selectedIds.
        if (songArtworkItem == null || !set.contains(songArtworkItem.song.id)) {
            isSelected = false;
        }
        binding.getClass();
        AppHelpers.bindCheckableItem(binding, songArtworkItem != null ? songArtworkItem.song : null, isSelected, songArtworkItem != null ? com.bumptech.glide.d_2.n(songArtworkItem) : null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every holder gets this adapter's listener, so all rows report clicks to the same
        // function.
        return new SongItemViewHolder(SongSelectionItemBinding.bindSongSelection(LayoutInflater.from(viewGroup.getContext()), viewGroup), this.listener);
    }
}
