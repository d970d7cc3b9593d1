/*
 * Dispatches long presses for several list rows and screens, using a kind number fixed at
 * construction. The stored object is cast to the type that kind expects, so a mismatched pair
 * fails with ClassCastException on the first long press. Row kinds pass their bound item and the
 * value j2.x_2.k returns for the row's root layout to a Function2 on the holder. These row kinds
 * return true, consuming the press, only when an item was bound. Kinds 2 and 7 and above always
 * consume it.
 */
package app.library2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.db.model.ArtistSummary;
import app.db.model.FolderInfo;
import app.db.model.SongEntity;

import com.pelnotra.arcmusic.ui.settings.MusicSettingsFragment;

public final class ActionLongClickListener implements View.OnLongClickListener {
    public final int kind;
    /**
     * Although it is named like the method, this field holds the holder, fragment or settings
     * screen that the kind's branch casts to.
     */
    public final Object onLongClick;

    public ActionLongClickListener(int action, Object holder) {
        kind = action;
        onLongClick = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Because result starts false, each row branch returns false when its holder has no item,
        // leaving the press unconsumed.
        boolean result = false;
        Object target = this.onLongClick;
        switch (kind) {
            case 0:
                {
                    AlbumViewHolder holder = (AlbumViewHolder) target;
                    ArtistSummary artist = holder.album;
                    if (artist != null) {
                        kotlin.jvm.functions.Function2 listener = holder.imageLoader;
                        ConstraintLayout root = holder.binding.rootLayout;
                        listener.invoke(artist, j2.x_2.k(root));
                        result = true;
                    }
                    return result;
                }
            case 1:
                {
                    FolderViewHolder holder = (FolderViewHolder) target;
                    FolderInfo folder = holder.folder;
                    if (folder != null) {
                        kotlin.jvm.functions.Function2 listener = holder.imageLoader;
                        ConstraintLayout root = holder.binding.root;
                        listener.invoke(folder, j2.x_2.k(root));
                        result = true;
                    }
                    return result;
                }
            case 2:
                {
                    SongListFragment fragment = (SongListFragment) target;
                    // longPressHandled is set before the launch and never cleared here, so the
                    // coroutine starts at most once per fragment instance. Later presses are still
                    // consumed.
                    if (!fragment.longPressHandled) {
                        fragment.longPressHandled = true;
                        // The coroutine runs in the lifecycle scope of the object fragment.u()
                        // returns, so it ends with that lifecycle.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.u()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new androidx.lifecycle.j0_2(fragment, null, 18));
                    }
                    return true;
                }
            case 3:
                {
                    PlaylistItemViewHolder holder = (PlaylistItemViewHolder) target;
                    SummaryEntry entry = holder.selectedItem;
                    // Kind 3 also asks onSecondary about the entry. A false answer leaves the
                    // press unconsumed, so the Function2 runs only for entries onSecondary
                    // accepts.
                    if (entry != null && (Boolean) holder.onSecondary.invoke(entry)) {
                        kotlin.jvm.functions.Function2 listener = holder.onLongClick;
                        ConstraintLayout root = holder.binding.root;
                        listener.invoke(entry, j2.x_2.k(root));
                        result = true;
                    }
                    return result;
                }
            case 4:
                {
                    EntryViewHolder holder = (EntryViewHolder) target;
                    SongEntity song = holder.selectedItem;
                    if (song != null) {
                        kotlin.jvm.functions.Function2 listener = holder.onMoreClick;
                        ConstraintLayout root = holder.binding.root;
                        listener.invoke(song, j2.x_2.k(root));
                        result = true;
                    }
                    return result;
                }
            case 5:
                {
                    ItemViewHolder2 holder = (ItemViewHolder2) target;
                    SongEntity song = holder.selectedItem;
                    if (song != null) {
                        kotlin.jvm.functions.Function2 listener = holder.onBind;
                        ConstraintLayout root = holder.itemBinding.root;
                        listener.invoke(song, j2.x_2.k(root));
                        result = true;
                    }
                    return result;
                }
            case 6:
                {
                    SongItemViewHolder holder = (SongItemViewHolder) target;
                    SongEntity song = holder.song;
                    if (song != null) {
                        kotlin.jvm.functions.Function2 listener = holder.onLongClick;
                        ConstraintLayout root = holder.binding.root;
                        listener.invoke(song, j2.x_2.k(root));
                        result = true;
                    }
                    return result;
                }
            // Any kind outside 0 to 6 lands here, so an unexpected number treats its object as the
            // settings fragment.
            default:
                {
                    MusicSettingsFragment fragment = (MusicSettingsFragment) target;
                    // Writes the fixed text into the input field and consumes the press.
                    fragment.getBinding().valueInput.setText("108");
                    return true;
                }
        }
    }
}
