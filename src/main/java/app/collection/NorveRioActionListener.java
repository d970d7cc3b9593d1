/*
 * Song callbacks for the collection song list. With actionId 0, a song starts a media action
 * coroutine on the view lifecycle scope. Any other id opens that song's menu, tagged with the kind
 * of collection being viewed.
 */
package app.collection;

import app.artist.MediaActionCoroutine;
import app.db.model.SongEntity;
import app.library2.AlbumScreenTag;
import app.library2.ArtistScreenTag;
import app.library2.PlaylistDetail;
import app.library2.DefaultSongMenu;
import app.library2.SongUtils;

public final class NorveRioActionListener implements pb.l_2, app.functions.Task {
    public final int actionId;
    public final MusicCollectionSongListFragment fragment;

    public NorveRioActionListener(MusicCollectionSongListFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object p0) {
        // Only 0 is singled out; every other id, including negatives, takes the menu branch.
        switch (actionId) {
            case 0: {
                SongEntity song = (SongEntity) p0;
                kotlin.reflect.KProperty[] properties = MusicCollectionSongListFragment.BINDING_PROPERTIES;
                song.getClass();
                // Tied to the view lifecycle, so the action is cancelled if the view is destroyed
                // before the coroutine finishes.
                app.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new MediaActionCoroutine(fragment, song, null, 1), 3);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                SongEntity song = (SongEntity) p0;
                kotlin.reflect.KProperty[] properties = MusicCollectionSongListFragment.BINDING_PROPERTIES;
                song.getClass();
                MusicCollection musicCollection = fragment.getViewModel().collection;
                PlaylistIdCollection playlistIdCollection;
                // Album and artist collections map to fixed tags, and a playlist passes its id and
                // type in a PlaylistDetail. Any other collection, including a null one, gets
                // DefaultSongMenu.
                SongUtils.showSongMenu(fragment, song,
                        musicCollection instanceof AlbumCollectionItem ? AlbumScreenTag.INSTANCE
                        : musicCollection instanceof ArtistCollectionItem ? ArtistScreenTag.INSTANCE
                        : musicCollection instanceof PlaylistIdCollection
                        ? new PlaylistDetail((playlistIdCollection = (PlaylistIdCollection) musicCollection).playlistId, playlistIdCollection.playlistType)
                        : DefaultSongMenu.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
