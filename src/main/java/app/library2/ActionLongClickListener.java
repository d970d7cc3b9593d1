package app.library2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.db.model.ArtistSummary;
import app.db.model.FolderInfo;
import app.db.model.SongEntity;

import com.pelnotra.arcmusic.ui.settings.MusicSettingsFragment;

public final class ActionLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object onLongClick;

    public ActionLongClickListener(int action, Object holder) {
        kind = action;
        onLongClick = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // For holder cases the long press is consumed only when an item is bound and its listener
        // was called. An unbound holder returns false.
        boolean result = false;
        Object target = this.onLongClick;
        switch (kind) {
            case 0:
                {
                    ArtistViewHolder holder = (ArtistViewHolder) target;
                    ArtistSummary artist = holder.artist;
                    if (artist != null) {
                        kotlin.jvm.functions.Function2 listener = holder.longClickListener;
                        ConstraintLayout root = holder.binding.root;
                        listener.g(artist, j2.x_2.k(root));
                        result = true;
                    }
                    return result;
                }
            case 1:
                {
                    FolderViewHolder holder = (FolderViewHolder) target;
                    FolderInfo folder = holder.folder;
                    if (folder != null) {
                        kotlin.jvm.functions.Function2 listener = holder.longClickListener;
                        ConstraintLayout root = holder.binding.root;
                        listener.g(folder, j2.x_2.k(root));
                        result = true;
                    }
                    return result;
                }
            case 2:
                {
                    SongListFragment fragment = (SongListFragment) target;
                    // The flag lets only the first long press launch a task; later presses are
                    // still consumed but launch nothing.
                    if (!fragment.longPressHandled) {
                        fragment.longPressHandled = true;
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.u()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new androidx.lifecycle.j0_2(fragment, null, 18));
                    }
                    return true;
                }
            case 3:
                {
                    PlaylistEntryViewHolder holder = (PlaylistEntryViewHolder) target;
                    PlaylistTabEntry entry = holder.entry;
                    // Entries also need the holder's canLongClick predicate to accept them, so
                    // refused entries fall through as unconsumed.
                    if (entry != null && (Boolean) holder.canLongClick.h(entry)) {
                        kotlin.jvm.functions.Function2 listener = holder.longClickListener;
                        ConstraintLayout root = holder.binding.root;
                        listener.g(entry, j2.x_2.k(root));
                        result = true;
                    }
                    return result;
                }
            case 4:
                {
                    QueueSongViewHolder holder = (QueueSongViewHolder) target;
                    SongEntity song = holder.song;
                    if (song != null) {
                        kotlin.jvm.functions.Function2 listener = holder.longClickListener;
                        // This binding exposes rootView rather than root, hence the cast.
                        ConstraintLayout root = (ConstraintLayout) holder.binding.rootView;
                        listener.g(song, j2.x_2.k(root));
                        result = true;
                    }
                    return result;
                }
            case 5:
                {
                    SongViewHolder holder = (SongViewHolder) target;
                    SongEntity song = holder.song;
                    if (song != null) {
                        kotlin.jvm.functions.Function2 listener = holder.longClickListener;
                        ConstraintLayout root = holder.binding.root;
                        listener.g(song, j2.x_2.k(root));
                        result = true;
                    }
                    return result;
                }
            case 6:
                {
                    SearchSongViewHolder holder = (SearchSongViewHolder) target;
                    SongEntity song = holder.song;
                    if (song != null) {
                        kotlin.jvm.functions.Function2 listener = holder.longClickListener;
                        ConstraintLayout root = holder.binding.root;
                        listener.g(song, j2.x_2.k(root));
                        result = true;
                    }
                    return result;
                }
            default:
                {
                    MusicSettingsFragment fragment = (MusicSettingsFragment) target;
                    // Long-pressing fills the input with "108" and always consumes the event.
                    fragment.getBinding().valueInput.setText("108");
                    return true;
                }
        }
    }
}
