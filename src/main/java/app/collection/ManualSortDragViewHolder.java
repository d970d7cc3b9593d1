/*
 * Builds a list row for manual song sorting from a media entry binding, turning its more button
 * into a drag handle. The view holder keeps the binding, the listener and a helper holder derived
 * from the binding. SortAdapter later binds song data through that helper holder and attaches the
 * drag touch listener to the same button.
 */
package app.collection;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.internal.measurement.h4_2;
import com.pelnotra.arcmusic.R;

import app.coroutines.ResultDispatcher;
import app.library2.SongItemHolder;
import app.ui.binding.MediaEntryBinding;
import app.ui.common.AppHelpers;
import functions.Task;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ManualSortDragViewHolder extends ViewHolder {
    public final MediaEntryBinding binding;

    public final ResultDispatcher listener;

    public final SongItemHolder touchHelper;

    public ManualSortDragViewHolder(MediaEntryBinding binding, ResultDispatcher listener) {
        super(binding.root);
        View view = binding.root;
        // Throws on a null listener before any field is set.
        listener.getClass();

        this.binding = binding;
        this.listener = listener;
        // Derived once per view, so SortAdapter can rebind song data on each bind without
        // rebuilding it.
        this.touchHelper = AppHelpers.toMediaEntryHolder(binding);

        AppCompatImageView moreButton = binding.moreButton;
        // The same button is reused as the drag handle, so no separate view is needed in the song
        // layout.
        moreButton.setImageResource(R.drawable.ic_drag_handle);
        // The value is wrapped in a single-color list, so the handle has the same tint in every
        // view state.
        ColorStateList colorStateList = ColorStateList.valueOf(h4_2.k(view, R.attr.appColorOnSurfaceVariant));
        colorStateList.getClass();
        moreButton.setImageTintList(colorStateList);
        // Gives the handle a spoken label, since the icon alone carries no text.
        moreButton.setContentDescription(view.getContext().getString(R.string.manual_sort));
    }
}
