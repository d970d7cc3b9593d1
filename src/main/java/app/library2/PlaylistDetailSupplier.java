/*
 * Supplies objects for the songs tab on demand, by kind. Kind 0 returns the fragment's V() result.
 * Any other kind builds a new TrackListAdapter whose tap, more-menu and long-press callbacks are
 * bound by name to SongsTabFragment.onSongClick, SongUtils.showSongMoreMenu and
 * SongsTabFragment.onSongLongClick.
 */
package app.library2;

import app.flow3.ServiceFunctionReference;

public final class PlaylistDetailSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SongsTabFragment fragment;

    public PlaylistDetailSupplier(SongsTabFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.V();
            default:
                SongsTabFragment fragment = this.fragment;
                UiActionRunner songClick = new UiActionRunner(1, fragment, SongsTabFragment.class, "onSongClick", "onSongClick(Lcom/pelnotra/arcmusic/data/dao/entity/SongEntity;)V", 0, 0, 12);
                // The target is a SongUtils method rather than a fragment method; its descriptor
                // takes a Fragment followed by the song.
                UiActionRunner moreMenu = new UiActionRunner(1, fragment, SongUtils.class, "showSongMoreMenu", "showSongMoreMenu(Landroidx/fragment/app/Fragment;Lcom/pelnotra/arcmusic/data/dao/entity/SongEntity;)V", 1, 0, 13);
                return new TrackListAdapter(songClick, moreMenu, new ServiceFunctionReference(2, fragment, SongsTabFragment.class, "onSongLongClick", "onSongLongClick(Lcom/pelnotra/arcmusic/data/dao/entity/SongEntity;I)V", 0, 0, 6));
        }
    }
}
