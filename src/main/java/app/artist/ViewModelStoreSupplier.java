/*
 * Supplies the ViewModelProvider.Factory used to build a fragment-scoped ViewModel, as a
 * no-argument Function0 callback. Each call resolves the stored Lazy, and if that value is a
 * ViewModelStoreOwner with a non-null default factory, returns that factory. Otherwise it returns
 * the owning fragment's own default factory. The index picks which fragment class the owner is
 * cast to, so the index and the owner's runtime class must agree. Resolution happens on each
 * invoke rather than at construction, so the Lazy is not touched until the callback first runs.
 */
package app.artist;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;
import com.pelnotra.arcmusic.ui.home.HomeFragment;
import com.pelnotra.arcmusic.ui.premium.PremiumFragment;
import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;
import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment;
import com.pelnotra.arcmusic.ui.selection.SongSelectionFragment;
import com.pelnotra.arcmusic.ui.settings.MusicHiddenFilesFragment;
import com.pelnotra.arcmusic.ui.songs.NorveRioFragment;

import app.collection.LazyViewModelBase;
import app.lyrics.EditLyricsFragment;
import app.lyrics.LyricsFragment;
import app.library2.AlbumsTabFragment;
import app.library2.ArtistsTabFragment;
import app.library2.EditAlbumTagsFragment;
import app.library2.EditSongTagsFragment;
import app.library2.FoldersTabFragment;
import app.library2.PlaylistsTabFragment;
import app.library2.SongsTabFragment;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {

    /**
     * Selects the branch in c(). Values 0 through 17 map to fixed fragment types, and any other
     * value, negative ones included, takes the NorveRioFragment branch.
     */
    public final int index;
    /**
     * Typed Object but only ever assigned a Lazy by the constructor, so the cast to Lazy in every
     * branch holds for instances built here.
     */
    public final Object storeLazy;
    /**
     * Fallback source of the factory; a branch throws ClassCastException if this fragment is not
     * the class that branch casts to.
     */
    public final Fragment owner;

    public ViewModelStoreSupplier(Fragment owner, Lazy storeLazy, int index) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.index = index;
        this.owner = owner;
        this.storeLazy = storeLazy;
    }

    /**
     * Takes the value from the lazily resolved entry when it provides defaults,
     * otherwise falls back to the owning fragment.
     */
    @Override
    public final Object invoke() {
        // Declared once and reused by whichever branch runs; provided is assigned inside each
        // return condition.
        ViewModelProvider.Factory provided;
        Lazy entryLazy;
        ViewModelStoreOwner entry;
        HasDefaultViewModelProviderFactory hasDefaults;
        // All branches share the same lookup and differ only in the class the owner is cast to for
        // the fallback.
        switch (this.index) {
            // Index 0 expects an ArtistDetailFragment owner.
            case 0:
                entryLazy = (Lazy) this.storeLazy;
                // getValue may run the Lazy's initializer on the first call; a non-null value that
                // is not a ViewModelStoreOwner throws ClassCastException, while null passes the
                // cast.
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                // instanceof is false both for null and for owners without default factories, and
                // both cases lead to the fallback.
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                // Short-circuit order means getDefaultViewModelProviderFactory is only called when
                // hasDefaults is non-null, and a null factory also falls back. Example: if the
                // Lazy yields a plain ViewModelStoreOwner, the ArtistDetailFragment's own factory
                // is returned.
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((ArtistDetailFragment) owner).getDefaultViewModelProviderFactory() : provided;
            // Index 1 expects a LazyViewModelBase owner; the lookup is otherwise the same as in
            // index 0.
            case 1:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((LazyViewModelBase) owner).getDefaultViewModelProviderFactory() : provided;
            // Index 2 falls back to a MusicCollectionDetailFragment owner's factory.
            case 2:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((MusicCollectionDetailFragment) owner).getDefaultViewModelProviderFactory() : provided;
            // Index 3 falls back to a HomeFragment owner's factory.
            case 3:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((HomeFragment) owner).getDefaultViewModelProviderFactory() : provided;
            // Index 4 falls back to an AlbumsTabFragment owner's factory.
            case 4:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((AlbumsTabFragment) owner).getDefaultViewModelProviderFactory() : provided;
            // Index 5 falls back to an ArtistsTabFragment owner's factory.
            case 5:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((ArtistsTabFragment) owner).getDefaultViewModelProviderFactory() : provided;
            // Index 6 falls back to an EditAlbumTagsFragment owner's factory.
            case 6:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((EditAlbumTagsFragment) owner).getDefaultViewModelProviderFactory() : provided;
            // Index 7 falls back to an EditSongTagsFragment owner's factory.
            case 7:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((EditSongTagsFragment) owner).getDefaultViewModelProviderFactory() : provided;
            // Index 8 falls back to a FoldersTabFragment owner's factory.
            case 8:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((FoldersTabFragment) owner).getDefaultViewModelProviderFactory() : provided;
            // Index 9 falls back to a PlaylistsTabFragment owner's factory.
            case 9:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((PlaylistsTabFragment) owner).getDefaultViewModelProviderFactory() : provided;
            // Index 10 falls back to a SongsTabFragment owner's factory.
            case 10:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((SongsTabFragment) owner).getDefaultViewModelProviderFactory() : provided;
            // Index 11 falls back to an EditLyricsFragment owner's factory.
            case 11:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((EditLyricsFragment) owner).getDefaultViewModelProviderFactory() : provided;
            // Index 12 falls back to a LyricsFragment owner's factory.
            case 12:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((LyricsFragment) owner).getDefaultViewModelProviderFactory() : provided;
            // Index 13 falls back to a PremiumFragment owner's factory.
            case 13:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((PremiumFragment) owner).getDefaultViewModelProviderFactory() : provided;
            // Index 14 falls back to a MusicSearchFragment owner's factory.
            case 14:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((MusicSearchFragment) owner).getDefaultViewModelProviderFactory() : provided;
            // Index 15 falls back to a MusicSelectionFragment owner's factory.
            case 15:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((MusicSelectionFragment) owner).getDefaultViewModelProviderFactory() : provided;
            // Index 16 falls back to a SongSelectionFragment owner's factory.
            case 16:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((SongSelectionFragment) owner).getDefaultViewModelProviderFactory() : provided;
            // Index 17 is the last fixed case and falls back to a MusicHiddenFilesFragment owner's
            // factory.
            case 17:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((MusicHiddenFilesFragment) owner).getDefaultViewModelProviderFactory() : provided;
            // Any other index, such as 18 or -1, lands here, so the owner must then be a
            // NorveRioFragment or the fallback cast fails.
            default:
                entryLazy = (Lazy) this.storeLazy;
                entry = (ViewModelStoreOwner) entryLazy.getValue();
                if (entry instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaults = (HasDefaultViewModelProviderFactory) entry;
                } else {
                    hasDefaults = null;
                }
                // As in every branch, the Lazy's own factory takes priority, and the fragment cast
                // only runs when that factory is missing.
                return (hasDefaults == null || (provided = hasDefaults.getDefaultViewModelProviderFactory()) == null) ? ((NorveRioFragment) owner).getDefaultViewModelProviderFactory() : provided;
        }
    }
}
