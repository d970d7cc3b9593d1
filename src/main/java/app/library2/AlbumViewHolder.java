/*
 * Holds one artist row's binding together with the click, action and image callbacks handed over
 * by AlbumAdapter. The constructor builds the cover holder from the binding. It also wires the
 * row's click, its long click and the more-button click, with a kind number that tells the shared
 * listener classes which gesture happened.
 */
package app.library2;

import androidx.appcompat.widget.AppCompatImageView;

import app.artist.ArtistDetailHandler;
import app.db.model.ArtistSummary;
import app.flow3.ServiceFunctionReference;
import app.ui.binding.ArtistEntryBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlbumViewHolder extends ViewHolder {

    public final ArtistEntryBinding binding;

    public final Function1 listener;

    public final Function1 onAction;

    public final Function2 imageLoader;

    public final ArtistItemHolder coverLoader;

    /**
     * Mutable and reassigned by AlbumAdapter on every bind, because the same holder is reused for
     * different items.
     */
    public ArtistSummary album;

    public AlbumViewHolder(ArtistEntryBinding albumViewBinder, HomeEventHandler2 listener, ArtistDetailHandler onAction, ServiceFunctionReference imageLoader) {
        super(albumViewBinder.rootLayout);
        this.binding = albumViewBinder;
        this.listener = listener;
        this.onAction = onAction;
        this.imageLoader = imageLoader;
        this.coverLoader = SongUtils.createHolder(albumViewBinder);
        // Kind 0 here and kind 1 on the more button let ActionClickListener4 tell a row tap from a
        // more-button tap.
        albumViewBinder.rootLayout.setOnClickListener(new ActionClickListener4(this, 0));
        albumViewBinder.rootLayout.setOnLongClickListener(new ActionLongClickListener(0, this));
        ((AppCompatImageView) albumViewBinder.more).setOnClickListener(new ActionClickListener4(this, 1));
    }
}
