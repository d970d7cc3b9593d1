package app.artist;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.g1_2;
import androidx.lifecycle.k_2;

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
import k1.y_2;
import pb.a_2;
import qb.l_2;

/**
 * Supplies one value for one of several fragment types. The index chosen at construction decides
 * which fragment class owner is cast to when the lazy entry has nothing to give.
 */
public final class ViewModelStoreSupplier extends l_2 implements a_2 {

    /**
     * Selects the branch in c(). Values 0 through 17 map to fixed fragment types, and any other
     * value, negative ones included, takes the NorveRioFragment branch.
     */
    public final int index;
    /**
     * Declared as Object, but c() always casts it to bb.f_2, so only a bb.f_2 may be stored here.
     */
    public final Object storeLazy;
    /**
     * Must be an instance of the fragment class that index selects, or the fallback in c() throws
     * ClassCastException.
     */
    public final y_2 owner;

    /**
     * Construction does not touch storeLazy. Its value is first requested only when c() runs.
     */
    public ViewModelStoreSupplier(y_2 owner, bb.f_2 storeLazy, int index) {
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
    public final Object c() {
        c1_2 provided;
        bb.f_2 entryLazy;
        g1_2 entry;
        k_2 hasDefaults;
        // Every branch runs the same steps and differs only in the cast on owner. A new fragment
        // type needs its own case with a new index, because the default branch already claims
        // every unlisted value.
        switch (this.index) {
            case 0:
                entryLazy = (bb.f_2) this.storeLazy;
                // This calls getValue() on every call to c(). The result is not kept in this
                // object.
                entry = (g1_2) entryLazy.getValue();
                // An entry that is not a k_2 goes straight to the owner fallback, as does a k_2
                // whose e() returns null.
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                // The cast on owner is evaluated only on the fallback path. A mismatched owner
                // therefore goes unnoticed for as long as the entry keeps returning a non-null
                // value.
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((ArtistDetailFragment) owner).e() : provided;
            case 1:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((LazyViewModelBase) owner).e() : provided;
            case 2:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((MusicCollectionDetailFragment) owner).e() : provided;
            case 3:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((HomeFragment) owner).e() : provided;
            case 4:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((AlbumsTabFragment) owner).e() : provided;
            case 5:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((ArtistsTabFragment) owner).e() : provided;
            case 6:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((EditAlbumTagsFragment) owner).e() : provided;
            case 7:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((EditSongTagsFragment) owner).e() : provided;
            case 8:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((FoldersTabFragment) owner).e() : provided;
            case 9:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((PlaylistsTabFragment) owner).e() : provided;
            case 10:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((SongsTabFragment) owner).e() : provided;
            case 11:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((EditLyricsFragment) owner).e() : provided;
            case 12:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((LyricsFragment) owner).e() : provided;
            case 13:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((PremiumFragment) owner).e() : provided;
            case 14:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((MusicSearchFragment) owner).e() : provided;
            case 15:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((MusicSelectionFragment) owner).e() : provided;
            case 16:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((SongSelectionFragment) owner).e() : provided;
            case 17:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((MusicHiddenFilesFragment) owner).e() : provided;
            // Catches every index not listed above, so an out-of-range index uses this branch
            // instead of failing.
            default:
                entryLazy = (bb.f_2) this.storeLazy;
                entry = (g1_2) entryLazy.getValue();
                if (entry instanceof k_2) {
                    hasDefaults = (k_2) entry;
                } else {
                    hasDefaults = null;
                }
                return (hasDefaults == null || (provided = hasDefaults.e()) == null) ? ((NorveRioFragment) owner).e() : provided;
        }
    }
}
