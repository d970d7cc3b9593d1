/*
 * Handles two kinds of playlists-tab event, chosen by type. Type 0 takes a tapped SummaryEntry.
 * The create entry opens the create-playlist dialog, while playlists and smart collections are
 * mapped to a MusicCollection and opened through the parent HomeFragment. Any other type takes an
 * integer id and either runs the keyed coroutine under "playlist_manual_sort" or launches a
 * ThemeBitmapJob with that id. Both paths return Unit unless an unsupported entry ends them early.
 */
package app.library2;

import androidx.lifecycle.LifecycleOwnerKt;

import app.background.ThemeBitmapJob;
import app.billing.PremiumBillingHelper;
import app.collection.MostPlayedCollection;
import app.collection.MusicCollection;
import app.collection.PlaylistIdCollection;
import app.collection.RecentlyAddedCollection;
import app.collection.RecentlyPlayedCollection;
import app.db.model.PlaylistSummary;
import app.ui.common.AppHelpers;
import kotlin.Unit;
import app.coroutines.BuildersKt;
import com.pelnotra.arcmusic.ui.home.HomeFragment;
import pb.Function1;
import kotlin.reflect.KProperty;

public final class HomeEventHandler implements Function1 {

    public final int type;

    public final PlaylistsTabFragment owner;

    public HomeEventHandler(PlaylistsTabFragment playlistsTabFragment, int i) {
        this.type = i;
        this.owner = playlistsTabFragment;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;

        int type = this.type;
        PlaylistsTabFragment owner = this.owner;

        switch (type) {

            case 0:
                SummaryEntry trackEntry = (SummaryEntry) input;
                KProperty[] properties = PlaylistsTabFragment.BINDING_PROPERTIES;
                // getClass() throws NullPointerException on a null entry before any branch runs.
                trackEntry.getClass();
                CreatePlaylistEntry createPlaylistEntry = CreatePlaylistEntry.instance;
                // Checked first, so the create entry never reaches navigation.
                if (trackEntry.equals(createPlaylistEntry)) {
                    owner.showCreatePlaylistDialog();
                    return unit;
                }
                Object parentFragment = owner.getParentFragment();

                // Navigation needs the parent HomeFragment; under any other parent the tap is
                // ignored and Unit is returned.
                HomeFragment homeFragment = null;
                if (parentFragment instanceof HomeFragment) {
                    homeFragment = (HomeFragment) parentFragment;
                }
                if (homeFragment != null) {
                    MusicCollection musicCollection;
                    if (trackEntry instanceof PlaylistSummaryEntry) {
                        PlaylistSummaryEntry folderEntry = (PlaylistSummaryEntry) trackEntry;
                        PlaylistSummary playlistSummary =  folderEntry.playlist;
                        // A playlist is opened by its id and type together.
                        musicCollection = new PlaylistIdCollection(playlistSummary.id, playlistSummary.type);
                    } else if (trackEntry instanceof SmartCollectionEntry) {
                        // Ordinals 0, 1 and 2 map to the recently added, recently played and most
                        // played collections; any other ordinal goes to throwInternalError.
                        int homeFlowKind = ((SmartCollectionEntry) trackEntry).kind.ordinal();
                        if (homeFlowKind == 0) {
                            musicCollection = RecentlyAddedCollection.INSTANCE;
                        } else if (homeFlowKind == 1) {
                            musicCollection = RecentlyPlayedCollection.INSTANCE;
                        } else if (homeFlowKind == 2) {
                            musicCollection = MostPlayedCollection.INSTANCE;
                        } else {
                            PremiumBillingHelper.throwInternalError();
                            // This path returns null instead of Unit.
                            return null;
                        }
                    } else if (trackEntry.equals(createPlaylistEntry)) {
                        app.util.Logger.reportIllegalState("Create playlist entry is not a collection");
                        return null;
                    } else {
                        PremiumBillingHelper.throwInternalError();
                        return null;
                    }

                    AppHelpers.navigateToAction(homeFragment, musicCollection);
                }
                return unit;

            default: {
                int trackId = (Integer) input;
                KProperty[] bindingProperties = PlaylistsTabFragment.BINDING_PROPERTIES;
                // Example: id 300 goes to launchKeyedCoroutine, while an id such as 5 launches a
                // ThemeBitmapJob with 5.
                if (trackId == 300) {
                    String requestKey = "playlist_manual_sort";
                    AppHelpers.launchKeyedCoroutine(owner, requestKey, new PlaylistsTabCoroutine(owner, null, 4));
                } else {
                    // The job runs in the view lifecycle scope, so it is cancelled when the tab's
                    // view is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner.getViewLifecycleOwner()), null, null, new ThemeBitmapJob(owner, trackId, null, 1), 3);
                }
                return unit;
            }
        }
    }
}
