package app.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.db.model.SongArtworkItem;
import app.library2.SongSelectionBindingHolder;
import app.ui.binding.SongSelectionItemBinding;
import app.ui.common.AppHelpers;
import kotlin.jvm.functions.Function1;

/**
 * Row of the selectable song list. SongSelectionAdapter sets currentItem on each bind, and the
 * click listeners read it.
 */
public final class SongItemViewHolder extends RecyclerView.ViewHolder {

    public final SongSelectionBindingHolder binding;
    public SongArtworkItem currentItem;
    public final Function1 listener;

    public SongItemViewHolder(SongSelectionItemBinding songSelectionItemBinding, Function1 task) {
        super(songSelectionItemBinding.root);
        // A null listener throws here, so a constructed holder always has one.
        task.getClass();
        View view = songSelectionItemBinding.root;
        this.listener = task;
        this.binding = AppHelpers.toSelectionHolder(songSelectionItemBinding);
        view.setOnClickListener(new HolderClickListener(this, 0));
        // The row and its check box both reach the same listener with the same song, so either tap
        // acts the same.
        songSelectionItemBinding.check.setOnClickListener(new HolderClickListener(this, 1));
    }
}
