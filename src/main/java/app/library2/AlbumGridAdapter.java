/*
 * Shows AlbumSummary items in one of two row layouts, chosen by the mutable viewMode field, which
 * starts as LayoutMode.LIST. The view type that c derives from viewMode decides what g builds. For
 * type 2, g inflates a grid entry layout and checks it view by view; for any other type it makes a
 * list entry binding. Every holder receives the same three callbacks held here. In e, the album is
 * stored on whichever holder class arrives, and its views are filled through
 * MediaItemUtils.bindAlbumItem.
 */
package app.library2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.artist.ArtistDetailHandler;
import app.billing.PremiumBillingHelper;
import app.db.model.AlbumSummary;
import app.flow3.ServiceFunctionReference;
import app.ui.binding.MediaEntryBinding;

import com.pelnotra.arcmusic.R;

public final class AlbumGridAdapter extends i2.q0_2 {
   /**
    * These three callbacks are not invoked in this class; they are only handed unchanged to every
    * holder that g creates.
    */
   public final ArtistDetailHandler moreMenuAction;
   public final HomeNavigationFunction navigation;
   public final ServiceFunctionReference selectionAction;
   /**
    * c reads this field on every call, so one mode decides the view type of every position alike;
    * it is public and can be changed from outside.
    */
   public LayoutMode viewMode;

   public AlbumGridAdapter(HomeNavigationFunction navigation, ArtistDetailHandler moreMenuAction, ServiceFunctionReference selectionAction) {
      super(MotionHelper.albumDiffCallback);
      this.navigation = navigation;
      this.moreMenuAction = moreMenuAction;
      this.selectionAction = selectionAction;
      this.viewMode = LayoutMode.LIST;
   }

   @Override
   public final int c(int position) {
      // The position is not used. Ordinal 0 gives view type 1 and ordinal 1 gives view type 2,
      // which g treats as the grid layout. Any other ordinal goes through
      // PremiumBillingHelper.throwInternalError, with 0 as the fallback value.
      int ordinal = this.viewMode.ordinal();
      int viewType;
      if (ordinal != 0) {
         if (ordinal == 1) {
            viewType = 2;
         } else {
            PremiumBillingHelper.throwInternalError();
            viewType = 0;
         }
      } else {
         viewType = 1;
      }

      return viewType;
   }

   @Override
   public final void e(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof PlaylistViewHolder) {
         PlaylistViewHolder listHolder = (PlaylistViewHolder) holder;
         // The item at this position is cast to AlbumSummary and kept on the holder before its
         // views are filled.
         Object item = this.o(position);
         AlbumSummary album = listHolder.selectedPlaylist = (AlbumSummary) item;
         MediaItemUtils.bindAlbumItem(listHolder.holder, album);
      } else if (holder instanceof AlbumTrackViewHolder) {
         AlbumTrackViewHolder gridHolder = (AlbumTrackViewHolder) holder;
         Object item = this.o(position);
         AlbumSummary album = gridHolder.selectedPlaylist = (AlbumSummary) item;
         MediaItemUtils.bindAlbumItem(gridHolder.bindingHolder, album);
      }

   }

   @Override
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder g(ViewGroup parent, int viewType) {
      ServiceFunctionReference selection = this.selectionAction;
      ArtistDetailHandler moreMenu = this.moreMenuAction;
      HomeNavigationFunction navigation = this.navigation;
      if (viewType == 2) {
         View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_grid_entry, parent, false);
         // missingId is moved to each view's id just before that view is looked up, so when a
         // lookup returns null it names the first view that is absent. For example, a layout
         // without R.id.more stops with missingId equal to R.id.more. The barrier is only checked
         // for presence, not kept.
         int missingId = R.id.barrierEnd;
         if ((Barrier)LibraryUi.findChildViewById(root, R.id.barrierEnd) != null) {
            missingId = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView)LibraryUi.findChildViewById(root, R.id.icon);
            if (icon != null) {
               missingId = R.id.more;
               AppCompatImageView more = (AppCompatImageView)LibraryUi.findChildViewById(root, R.id.more);
               if (more != null) {
                  missingId = R.id.subtitle;
                  TextView subtitle = (TextView)LibraryUi.findChildViewById(root, R.id.subtitle);
                  if (subtitle != null) {
                     missingId = R.id.title;
                     TextView title = (TextView)LibraryUi.findChildViewById(root, R.id.title);
                     if (title != null) {
                        ConstraintLayout layout = (ConstraintLayout)root;
                        MediaEntryBinding binding = new MediaEntryBinding(layout, icon, more, subtitle, title);
                        return new AlbumTrackViewHolder(binding, navigation, moreMenu, selection);
                     }
                  }
               }
            }
         }

         // Reached only when a required child is absent; the message carries the resource name of
         // missingId, and the method then returns null instead of a holder.
         i2.d_2.j("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
         return null;
      } else {
         // Every view type other than 2 gets a list holder, including the 1 that c returns for
         // ordinal 0.
         MediaEntryBinding binding = MediaEntryBinding.bindAlbumEntry(LayoutInflater.from(parent.getContext()), parent);
         return new PlaylistViewHolder(binding, navigation, moreMenu, selection);
      }
   }
}
