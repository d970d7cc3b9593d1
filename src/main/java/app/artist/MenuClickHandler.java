/*
 * Decides what the collection detail's More toolbar item opens, by checking the runtime type of
 * the collection the screen shows at the moment of the click. Only kind 3 and the menuMore item
 * are handled; any other kind or item is left alone.
 */
package app.artist;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.collection.AlbumListItem;
import app.collection.ArtistListItem;
import app.collection.CollectionState;
import app.collection.FolderKey;
import app.collection.MostPlayedKey;
import app.collection.PlaylistKey;
import app.collection.RecentlyAddedItem;
import app.collection.RecentlyPlayedItem;
import app.dialogs.EntryActionSheets;
import app.library2.MediaItemUtils;
import app.library2.PlaylistSummaryEntry;
import app.library2.SortMode;
import app.library2.ViewBindings;
import app.navigation.Navigator;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;

/**
 * Toolbar menu clicks, chosen by kind. Kind 3: the collection detail's More item opens the action
 * sheet of the collection shown (fragment.collectionSource, set while the collection is in the
 * library): the album, artist and folder sheets of the library tabs, the playlists tab's sheet for
 * a playlist or a smart collection.
 */
public final class MenuClickHandler implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final MusicCollectionDetailFragment fragment;

    public MenuClickHandler(int kind, MusicCollectionDetailFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves the click to other handlers, so the toolbar's other items keep
        // working.
        if (this.kind != 3 || item.getItemId() != R.id.menuMore) {
            return false;
        }
        // Read at click time, so a collection swapped in after construction is the one acted on.
        CollectionState source = this.fragment.collectionSource;
        if (source instanceof AlbumListItem) {
            ViewBindings.showAlbumActionMenu(this.fragment, ((AlbumListItem) source).album);
        } else if (source instanceof ArtistListItem) {
            MediaItemUtils.showArtistActionMenu(this.fragment, ((ArtistListItem) source).artist);
        } else if (source instanceof FolderKey) {
            // A folder goes to Navigator.openFolder with its folder instead of an action sheet
            // call.
            Navigator.openFolder(this.fragment, ((FolderKey) source).folder);
        } else if (source instanceof PlaylistKey) {
            EntryActionSheets.showEntryActions(this.fragment, new PlaylistSummaryEntry(((PlaylistKey) source).playlist));
        } else if (source instanceof RecentlyAddedItem) {
            // The three smart collections differ only in the SortMode passed to a_2.b with their
            // summary.
            EntryActionSheets.showEntryActions(this.fragment, android.support.v4.media.a_2.b(((RecentlyAddedItem) source).summary, SortMode.RecentlyAdded));
        } else if (source instanceof RecentlyPlayedItem) {
            EntryActionSheets.showEntryActions(this.fragment, android.support.v4.media.a_2.b(((RecentlyPlayedItem) source).summary, SortMode.RecentlyPlayed));
        } else if (source instanceof MostPlayedKey) {
            EntryActionSheets.showEntryActions(this.fragment, android.support.v4.media.a_2.b(((MostPlayedKey) source).summary, SortMode.MostPlayed));
        }
        // True is returned even when the source is null or matches no branch, so the click counts
        // as handled with no visible effect.
        return true;
    }
}
