/*
 * Handles clicks on the collection detail screen's controls. One listener class serves many
 * buttons, and each instance's actionId picks the fragment call to make. Most ids launch one of
 * two collectors, show sort options, pass the current collection to a4_2.n, or go back. The
 * default branch opens a song picker for importing into a playlist and registers for the picker's
 * result.
 */
package app.collection;

import android.view.View;

import com.google.android.gms.internal.measurement.a4_2;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;
import com.pelnotra.arcmusic.ui.songs.NorveRioFragment;

import app.ui.common.AppHelpers;

public final class MusicCollectionActionListener implements View.OnClickListener {
    /**
     * Fixed at construction. Ids 0 to 15 have explicit cases, and any other value runs the
     * playlist import branch.
     */
    public final int actionId;
    public final MusicCollectionDetailFragment fragment;

    public MusicCollectionActionListener(MusicCollectionDetailFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PlaylistIdCollection playlistIdCollection = null;
        // Ids repeat in groups: 0, 3, 7 and 12 call launchFirstCollector; 1, 4, 8 and 13 call
        // launchSecondCollector; 2, 5, 9 and 14 call a4_2.n; 6, 10 and 15 call showSortOptions; 11
        // goes back.
        switch (actionId) {
            case 0:
                fragment.launchFirstCollector();
                return;
            case 1:
                fragment.launchSecondCollector();
                return;
            case 2:
                a4_2.n(fragment, fragment.getViewModelState().collection, null, 0);
                return;
            case 3:
                fragment.launchFirstCollector();
                return;
            case 4:
                fragment.launchSecondCollector();
                return;
            case 5:
                a4_2.n(fragment, fragment.getViewModelState().collection, null, 0);
                return;
            case 6:
                fragment.showSortOptions();
                return;
            case 7:
                fragment.launchFirstCollector();
                return;
            case 8:
                fragment.launchSecondCollector();
                return;
            case 9:
                a4_2.n(fragment, fragment.getViewModelState().collection, null, 0);
                return;
            case 10:
                fragment.showSortOptions();
                return;
            case 11:
                kotlin.reflect.KProperty[] properties = MusicCollectionDetailFragment.$$delegatedProperties;
                // Goes through the activity's OnBackPressedDispatcher, so any enabled back
                // callbacks run before the default back behaviour.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 12:
                fragment.launchFirstCollector();
                return;
            case 13:
                fragment.launchSecondCollector();
                return;
            case 14:
                a4_2.n(fragment, fragment.getViewModelState().collection, null, 0);
                return;
            case 15:
                fragment.showSortOptions();
                return;
            // Only playlist collections can import. For any other collection type, the click ends
            // without doing anything.
            default:
                MusicCollectionDetailFragment fragment2 = this.fragment;
                MusicCollection musicCollection = fragment2.getViewModelState().collection;
                if (musicCollection instanceof PlaylistIdCollection) {
                    playlistIdCollection = (PlaylistIdCollection) musicCollection;
                }
                if (playlistIdCollection != null) {
                    kotlin.Pair[] pairs = new kotlin.Pair[1];
                    // The key ties the picker request to its result. For example, playlist id 42
                    // gives import_playlist_song_picker_42. The key is passed to the picker as
                    // arg_request_key and reused when registering the result listener.
                    String requestKey = "import_playlist_song_picker_" + playlistIdCollection.playlistId;
                    NorveRioFragment.fragmentFactory.getClass();
                    pairs[0] = new kotlin.Pair("arg_request_key", requestKey);
                    int destinationId = R.id.musicCollectionDetailFragment;
                    int navActionId = R.id.action_musicCollectionDetailFragment_to_norveRioFragment;
                    // The listener is registered only when navigation reports success, so a failed
                    // navigation leaves nothing waiting on the key.
                    if (AppHelpers.navigateWithDefaults(fragment2, destinationId, navActionId, com.bumptech.glide.d_2.d(pairs), null, 120)) {
                        // Registered on the parent fragment manager with this fragment as
                        // lifecycle owner. CollectionTaskDispatcher therefore receives results
                        // sent under requestKey while the fragment is started.
                        fragment2.getParentFragmentManager().setFragmentResultListener(requestKey, fragment2, new CollectionTaskDispatcher(fragment2, 0, requestKey));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
