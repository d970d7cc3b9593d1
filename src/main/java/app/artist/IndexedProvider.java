/*
 * A zero-argument function object whose index chooses what invoke returns from its single stored
 * target. Some indices return the target itself cast to a fragment type. Others call a nested
 * provider, factory or supplier held as the target and cast its result to ViewModelStoreOwner.
 * Index 2 returns the parent of a fragment held inside a dispatcher. Nesting two instances lets
 * one supply a fragment and the other expose it as a view model store owner.
 */
package app.artist;

import androidx.lifecycle.ViewModelStoreOwner;

import app.library2.AlbumGridFactory;
import app.library2.ArtistListFactory;
import app.library2.EditAlbumTagsFragment;
import app.library2.EditSongTagsFragment;
import app.library2.FolderListFactory;
import app.library2.PlaylistDetailSupplier;
import app.library2.PlaylistTabContentSupplier;
import app.lyrics.EditLyricsFragment;
import app.lyrics.LyricsFragment;

import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;
import com.pelnotra.arcmusic.ui.home.HomeFragment;
import com.pelnotra.arcmusic.ui.premium.PremiumFragment;
import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;
import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment;
import com.pelnotra.arcmusic.ui.selection.SongSelectionFragment;
import com.pelnotra.arcmusic.ui.settings.MusicHiddenFilesFragment;

public final class IndexedProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the invoke branch and so fixes which type target must have; nothing checks that
     * pairing except the casts at call time.
     */
    public final int index;
    public final Object target;

    public IndexedProvider(int i, Object obj) {
        super(0);
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Each cast throws ClassCastException if target does not match the type its index expects.
        switch (this.index) {
            case 0:
                return (ArtistDetailFragment) this.target;
            case 1:
                // Chained case: new IndexedProvider(1, new IndexedProvider(0, fragment)) returns
                // that fragment, now typed as a view model store owner.
                return (ViewModelStoreOwner) ((IndexedProvider) this.target).invoke();
            case 2:
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent, so this index only works for nested fragments.
                return ((androidx.fragment.app.Fragment) ((androidx.lifecycle.TaskDispatcher) this.target).target).requireParentFragment();
            case 3:
                return (MusicCollectionDetailFragment) this.target;
            case 4:
                return (ViewModelStoreOwner) ((IndexedProvider) this.target).invoke();
            case 5:
                return (HomeFragment) this.target;
            case 6:
                return (ViewModelStoreOwner) ((IndexedProvider) this.target).invoke();
            case 7:
                // Cases 7, 8 and 13 to 15 delegate to factory or supplier objects rather than to
                // another IndexedProvider.
                return (ViewModelStoreOwner) ((AlbumGridFactory) this.target).invoke();
            case 8:
                return (ViewModelStoreOwner) ((ArtistListFactory) this.target).invoke();
            case 9:
                return (EditAlbumTagsFragment) this.target;
            case 10:
                return (ViewModelStoreOwner) ((IndexedProvider) this.target).invoke();
            case 11:
                return (EditSongTagsFragment) this.target;
            case 12:
                return (ViewModelStoreOwner) ((IndexedProvider) this.target).invoke();
            case 13:
                return (ViewModelStoreOwner) ((FolderListFactory) this.target).invoke();
            case 14:
                return (ViewModelStoreOwner) ((PlaylistDetailSupplier) this.target).invoke();
            case 15:
                return (ViewModelStoreOwner) ((PlaylistTabContentSupplier) this.target).invoke();
            case 16:
                return (EditLyricsFragment) this.target;
            case 17:
                return (ViewModelStoreOwner) ((IndexedProvider) this.target).invoke();
            case 18:
                return (LyricsFragment) this.target;
            case 19:
                return (ViewModelStoreOwner) ((IndexedProvider) this.target).invoke();
            case 20:
                return (PremiumFragment) this.target;
            case 21:
                return (ViewModelStoreOwner) ((IndexedProvider) this.target).invoke();
            case 22:
                return (MusicSearchFragment) this.target;
            case 23:
                return (ViewModelStoreOwner) ((IndexedProvider) this.target).invoke();
            case 24:
                return (MusicSelectionFragment) this.target;
            case 25:
                return (ViewModelStoreOwner) ((IndexedProvider) this.target).invoke();
            case 26:
                return (SongSelectionFragment) this.target;
            case 27:
                return (ViewModelStoreOwner) ((IndexedProvider) this.target).invoke();
            case 28:
                return (MusicHiddenFilesFragment) this.target;
            default:
                // Reached for every index outside 0 to 28, including negatives, and treats the
                // target as another IndexedProvider.
                return (ViewModelStoreOwner) ((IndexedProvider) this.target).invoke();
        }
    }
}
