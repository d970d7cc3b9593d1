/*
 * Feeds a RecyclerView for drag-to-reorder screens in one of two modes fixed at construction: mode
 * 0 shows SongEntity rows and mode 1 shows PlaylistSummary rows. Both modes read the same items
 * list by position. getItemId gives stable ids from the entity id. onCreateViewHolder builds the
 * mode's holder type, and onBindViewHolder fills it and attaches a DragHandleTouchListener to its
 * handle view. The listener passed in is handed to every holder the adapter creates.
 */
package app.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.TaskDispatcher;

import com.pelnotra.arcmusic.R;

import app.artwork.CoreUtils;
import app.coroutines.ResultDispatcher;
import app.db.model.PlaylistSummary;
import app.db.model.SongEntity;
import app.library2.PlaylistHeaderHolder;
import app.library2.ViewLookup;
import app.ui.binding.MediaEntryBinding;
import app.ui.common.AppHelpers;
import collections.ListAccess;
import kotlin.jvm.functions.Function0;
import functions.Task;
import helpers.Scheduler;
import recycler.BindingErrors;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

public final class SortAdapter extends RecyclerView.Adapter {

    /**
     * 0 selects song rows; any other value selects playlist rows, and every switch below uses
     * default for that branch.
     */
    public final int mode;
    public final ResultDispatcher listener;
    public final Function0 lifecycleOwner;
    /**
     * Holds SongEntity objects in mode 0 and PlaylistSummary objects otherwise; the casts below
     * rely on the list matching the mode.
     */
    public final ArrayList items;

    public SortAdapter(ResultDispatcher listener, TaskDispatcher lifecycleOwner, byte variant) {
        // This overload is the one that puts the adapter in playlist mode.
        mode = 1;
        this.listener = listener;
        this.lifecycleOwner = lifecycleOwner;
        items = new ArrayList();
        // Works because getItemId returns the entity id, so RecyclerView can track a row as it is
        // dragged to a new position.
        setHasStableIds(true);
    }

    public SortAdapter(ResultDispatcher listener, TaskDispatcher lifecycleOwner) {
        super();
        this.mode = 0;
        this.listener = listener;
        this.lifecycleOwner = lifecycleOwner;
        this.items = new ArrayList();
        this.setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        SongEntity song;
        long itemId;
        PlaylistSummary playlist;
        switch (mode) {
            case 0:
                // When the lookup yields null, the row id becomes -1 instead of throwing.
                song = (SongEntity) ListAccess.elementOrNull(position, this.items);
                if (song != null) {
                    itemId = song.id;
                } else {
                    itemId = -1L;
                }

                return itemId;
            default:
                // Same rule as the song branch: for example, a playlist with id 42 gives 42, and a
                // null lookup gives -1.
                if ((playlist = (PlaylistSummary) ListAccess.elementOrNull(position, this.items)) != null) {
                    itemId = playlist.id;
                } else {
                    itemId = -1L;
                }

                return itemId;
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        ManualSortDragViewHolder holder;
        SongEntity item;
        PlaylistHeaderHolder playlistHolder;
        PlaylistSummary playlist;
        switch (mode) {
            case 0:
                holder = (ManualSortDragViewHolder) viewHolder;
                item = (SongEntity) items.get(position);
                // Throws if the list holds a null entry at this position.
                item.getClass();
                AppHelpers.bindItem(holder.touchHelper, item, null);
                // The more button already shows the drag icon set by ManualSortDragViewHolder; tag
                // 0 marks the song case for the listener.
                holder.binding.moreButton.setOnTouchListener(new DragHandleTouchListener(0, holder));
                return;
            default:
                playlistHolder = (PlaylistHeaderHolder) viewHolder;
                playlist = (PlaylistSummary) items.get(position);
                playlist.getClass();
                // The display title comes from CoreUtils.resolveTitle, not from a raw field of the
                // playlist.
                Scheduler.bindPlaylist(playlistHolder.holder, playlist, CoreUtils.resolveTitle(playlist));
                // Playlist rows use their icon view as the handle, with tag 2.
                playlistHolder.binding.icon.setOnTouchListener(new DragHandleTouchListener(2, playlistHolder));
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int mode = this.mode;
        ResultDispatcher listener = this.listener;
        switch (mode) {
            case 0:
                // Song rows reuse the shared media entry layout and change its button in the
                // holder's constructor.
                MediaEntryBinding binding = MediaEntryBinding.bindSong(LayoutInflater.from(parent.getContext()), parent);
                return new ManualSortDragViewHolder(binding, (ResultDispatcher) listener);
            default:
                // Passing false leaves attaching the view to the RecyclerView.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist_manual_sort, parent, false);
                // Tracks the view that is looked up, so a missing one can be reported by name
                int resId = R.id.dragHandle;
                // Each lookup that succeeds moves resId on to the next ID, so on failure resId
                // names the view that is missing. For example, if dragHandle is found but icon is
                // not, the message names R.id.icon.
                AppCompatImageView dragHandle = (AppCompatImageView) ViewLookup.findView(view, R.id.dragHandle);
                if (dragHandle != null) {
                    resId = R.id.icon;
                    AppCompatImageView icon = (AppCompatImageView) ViewLookup.findView(view, R.id.icon);
                    if (icon != null) {
                        resId = R.id.subtitle;
                        TextView subtitle = (TextView) ViewLookup.findView(view, R.id.subtitle);
                        if (subtitle != null) {
                            resId = R.id.title;
                            TextView title = (TextView) ViewLookup.findView(view, R.id.title);
                            if (title != null) {
                                MediaEntryBinding entryBinding = new MediaEntryBinding((ConstraintLayout) view, dragHandle, icon, subtitle, title);
                                return new PlaylistHeaderHolder(entryBinding, (ResultDispatcher) listener);
                            }
                        }
                    }
                }
                // The message gives the full resource name of the first missing view.
                BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
                // Runs only if BindingErrors.fail returns instead of throwing.
                return null;
        }
    }
}
