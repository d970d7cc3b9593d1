/*
 * Produces one of three values for the albums tab on each invoke, picked by the kind fixed at
 * construction. Kind 0 returns whatever the fragment's V method gives. Kind 1 builds a grid
 * spacing decoration from two dimension resources. Any other kind builds an AlbumGridAdapter whose
 * callbacks all point back at the same fragment.
 */
package app.library2;

import app.artist.ArtistDetailHandler;
import app.flow3.ServiceFunctionReference;

import com.pelnotra.arcmusic.R;

public final class AlbumGridFactory implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final AlbumsTabFragment fragment;

   public AlbumGridFactory(AlbumsTabFragment fragment, int kind) {
      super();
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      AlbumsTabFragment fragment = this.fragment;
      Object value;
      switch (kind) {
         case 0: {
            kotlin.reflect.KProperty[] delegates = AlbumsTabFragment.bindingDelegates;
            value = fragment.V();
            break;
         }
         case 1: {
            kotlin.reflect.KProperty[] delegates = AlbumsTabFragment.bindingDelegates;
            // Horizontal spacing comes first and vertical second, both read as pixel sizes from
            // dimension resources; each call builds a new decoration.
            value = new GridSpacingItemDecoration(
               fragment.r().getDimensionPixelSize(R.dimen.album_grid_horizontal_spacing),
               fragment.r().getDimensionPixelSize(R.dimen.album_grid_vertical_spacing)
            );
            break;
         }
         default: {
            kotlin.reflect.KProperty[] delegates = AlbumsTabFragment.bindingDelegates;
            // Three callbacks are built fresh for this adapter: navigation, a more-menu action
            // that calls LibraryUi.showAlbumMoreMenu with the fragment, and a selection action
            // that calls the fragment's openSelection.
            value = new AlbumGridAdapter(
               new HomeNavigationFunction(fragment, 0),
               new ArtistDetailHandler(1, fragment, LibraryUi.class, "showAlbumMoreMenu", "showAlbumMoreMenu(Landroidx/fragment/app/Fragment;Lcom/pelnotra/arcmusic/data/dao/entity/AlbumSummary;)V", 1, 0, 12),
               new ServiceFunctionReference(2, fragment, AlbumsTabFragment.class, "openSelection", "openSelection(Lcom/pelnotra/arcmusic/data/dao/entity/AlbumSummary;I)V", 0, 0, 2)
            );
         }
      }

      return value;
   }
}
