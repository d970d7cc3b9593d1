/*
 * Binds a list of ArtistSummary items into RecyclerView rows. Submitted lists are diffed with a
 * shared static callback. Each new row is inflated as an ArtistEntryBinding and wrapped in an
 * AlbumViewHolder that gets the same three callbacks the adapter was built with. Binding stores
 * the item on the holder, then fills the views through SongUtils.bindHeader using the holder's
 * cover holder.
 */
package app.library2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.artist.ArtistDetailHandler;
import app.db.model.ArtistSummary;
import app.flow3.ServiceFunctionReference;
import app.ui.binding.ArtistEntryBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AlbumAdapter extends ListAdapter {

    public final HomeEventHandler2 listener;

    public final ArtistDetailHandler onAction;

    public final ServiceFunctionReference imageLoader;

    public AlbumAdapter(HomeEventHandler2 homeEventHandler2, ArtistDetailHandler easyModeView, ServiceFunctionReference gpsNavigationFragment) {
        super(AlbumAdapter.diffCallback);
        this.listener = homeEventHandler2;
        this.onAction = easyModeView;
        this.imageLoader = gpsNavigationFragment;
    }

    /**
     * Static, so it is initialized when the class loads and exists before any constructor passes
     * it to super.
     */
    public static final MotionHelper diffCallback = new MotionHelper(3);

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        AlbumViewHolder albumViewBinder = (AlbumViewHolder) holder;
        Object item =  this.getItem(i);
        ArtistSummary album = (ArtistSummary) item;

        // Stored before the views are filled so the holder's field matches the row being drawn;
        // holders are reused across positions.
        albumViewBinder.album = album; 
        ArtistItemHolder albumViewBinder1 = albumViewBinder.coverLoader;
        SongUtils.bindHeader(albumViewBinder1, album);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ArtistEntryBinding binding = ArtistEntryBinding.inflate(inflater, viewGroup);

        ArtistDetailHandler artistDetailHandler =  this.onAction;
        ServiceFunctionReference imageLoader =  this.imageLoader;
        HomeEventHandler2 homeEventHandler2 =  this.listener;


        return new AlbumViewHolder(binding, homeEventHandler2, artistDetailHandler, imageLoader);
    }
}
