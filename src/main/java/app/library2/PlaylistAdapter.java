/*
 * Drives the playlists tab list with two row types: a create-playlist row and a row per playlist
 * entry. The base class is built with DiffCallbacks.playlistItems. c picks the view type for a
 * position, g inflates and wires a holder for that type, and e binds the holder. The five
 * constructor callbacks are passed into the holders so row events reach the caller. The
 * convenience constructor binds them by name to PlaylistsTabFragment methods.
 */
package app.library2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.Scheduler;
import app.flow3.ServiceFunctionReference;
import app.tasks.SuspendAction;
import app.ui.binding.ArtistItemBinding;
import app.ui.binding.MediaEntryBinding;

import com.pelnotra.arcmusic.R;

public final class PlaylistAdapter extends i2.q0_2 {
    /**
     * Two-argument callback given to each playlist-row holder; the convenience constructor binds
     * it to openSelection(entry, int).
     */
    public final ServiceFunctionReference dragListener;
    /**
     * Given to each playlist-row holder.
     */
    public final HomeEventHandler host;
    /**
     * Given only to the create row's holder; the convenience constructor binds it to
     * promptCreatePlaylist.
     */
    public final SuspendAction onMoreClick;
    /**
     * One-argument callback whose Boolean result sets whether a row is long-clickable; the
     * convenience constructor binds it to canOpenSelection.
     */
    public final UiActionRunner onLongClick;
    /**
     * Given to each playlist-row holder; the convenience constructor binds it to showEntryActions.
     */
    public final UiActionRunner onSongClick;

    public PlaylistAdapter(HomeEventHandler host, UiActionRunner onSongClick, SuspendAction onMoreClick, UiActionRunner onLongClick, ServiceFunctionReference dragListener) {
        super(DiffCallbacks.playlistItems);
        this.host = host;
        this.onSongClick = onSongClick;
        this.onMoreClick = onMoreClick;
        this.onLongClick = onLongClick;
        this.dragListener = dragListener;
    }

    /**
     * The playlists tab's adapter: taps go to the tab (HomeEventHandler 0), the more button opens
     * the entry's actions, the create row prompts for a name, and a long press opens the selection
     * screen for entries that allow it.
     */
    public PlaylistAdapter(PlaylistsTabFragment fragment) {
        this(new HomeEventHandler(fragment, 0),
                new UiActionRunner(1, fragment, PlaylistsTabFragment.class, "showEntryActions", "showEntryActions(Lcom/pelnotra/arcmusic/ui/library/PlaylistTabEntry;)V", 0, 0, 9),
                new SuspendAction(0, fragment, PlaylistsTabFragment.class, "promptCreatePlaylist", "promptCreatePlaylist()V", 0, 0, 11),
                new UiActionRunner(1, fragment, PlaylistsTabFragment.class, "canOpenSelection", "canOpenSelection(Lcom/pelnotra/arcmusic/ui/library/PlaylistTabEntry;)Z", 0, 0, 10),
                new ServiceFunctionReference(2, fragment, PlaylistsTabFragment.class, "openSelection", "openSelection(Lcom/pelnotra/arcmusic/ui/library/PlaylistTabEntry;I)V", 0, 0, 5));
    }

    // View type 1 is the "create playlist" entry, 0 a regular playlist row.
    @Override
    public final int c(int position) {
        // Compared with areEqual, so only the CreatePlaylistEntry singleton, or a value equal to
        // it, gets type 1.
        return kotlin.jvm.internal.Intrinsics.areEqual(o(position), CreatePlaylistEntry.instance) ? 1 : 0;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder g(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            View view = from.inflate(R.layout.item_playlist_create_entry, parent, false);
            // missingId follows the lookup order barrierEnd, icon, moreSpace, subtitle, title. The
            // barrier and space are only checked for presence and are not kept in the binding.
            int missingId = R.id.barrierEnd;
            if ((Barrier) ChildViews.find(view, R.id.barrierEnd) != null) {
                missingId = R.id.icon;
                AppCompatImageView icon = (AppCompatImageView) ChildViews.find(view, R.id.icon);
                if (icon != null) {
                    missingId = R.id.moreSpace;
                    if ((Space) ChildViews.find(view, R.id.moreSpace) != null) {
                        missingId = R.id.subtitle;
                        TextView subtitle = (TextView) ChildViews.find(view, R.id.subtitle);
                        if (subtitle != null) {
                            missingId = R.id.title;
                            TextView title = (TextView) ChildViews.find(view, R.id.title);
                            if (title != null) {
                                ArtistItemBinding binding = new ArtistItemBinding((ConstraintLayout) view, icon, subtitle, title);
                                return new CreatePlaylistHolder(binding, this.onMoreClick);
                            }
                        }
                    }
                }
            }
            // Reached only when a required child is absent, with missingId naming the first one
            // missing.
            i2.d_2.j("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        }
        // Any view type other than 1 gets a regular playlist row.
        MediaEntryBinding entryBinding = MediaEntryBinding.bindPlaylistEntry(from, parent);
        return new PlaylistItemViewHolder(entryBinding, this.host, this.onSongClick, this.onLongClick, this.dragListener);
    }

    @Override
    public final void e(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class rather than by view type; a holder of any other class is
        // left unbound.
        if (holder instanceof PlaylistItemViewHolder) {
            PlaylistItemViewHolder itemHolder = (PlaylistItemViewHolder) holder;
            // The cast requires every position that is not the create row to hold a SummaryEntry.
            SummaryEntry item = (SummaryEntry) o(position);
            // A recycled holder is overwritten here with the entry at its new position.
            itemHolder.selectedItem = item;
            // onSecondary is asked for each entry whether long press is allowed. Unboxing requires
            // it to return a non-null Boolean.
            itemHolder.binding.root.setLongClickable((Boolean) itemHolder.onSecondary.invoke(item));
            PlaylistItemHolder rowHolder = itemHolder.holder;
            View root = rowHolder.root;
            Context context = root.getContext();
            String title = android.support.v4.media.a_2.h(item, context);
            Context context1 = root.getContext();
            Scheduler.bindItem(rowHolder, title, android.support.v4.media.a_2.s(item, context1), Scheduler.itemCover(item), Scheduler.itemPlaceholder(item));
            // Re-enabled on each bind, so a recycled row never keeps a disabled icon.
            rowHolder.icon.setEnabled(true);
            return;
        }
        if (holder instanceof CreatePlaylistHolder) {
            // Same fixed look as the new-playlist row of AddSongToPlaylistAdapter: pending load
            // cleared, border, no padding or tint, and the subtitle set to View.GONE (8).
            ArtistItemBinding binding = ((CreatePlaylistHolder) holder).binding;
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(binding.root);
            AppCompatImageView appCompatImageView = binding.icon;
            requestManager.clear(appCompatImageView);
            appCompatImageView.setClipToOutline(true);
            appCompatImageView.setForeground(binding.root.getContext().getDrawable(R.drawable.bg_music_cover_border));
            appCompatImageView.setPadding(0, 0, 0, 0);
            appCompatImageView.setImageTintList(null);
            appCompatImageView.setImageResource(R.drawable.dr_playlist_new);
            binding.title.setText(R.string.new_playlist);
            TextView textView = binding.subtitle;
            textView.setText(null);
            textView.setVisibility(8);
        }
    }
}
